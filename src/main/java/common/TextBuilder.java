package common;

/**
 * Builds the short texts the screens show (toasts, coin counts, button labels) by appending to a
 * starting text.
 */
public final class TextBuilder {
    private final StringBuilder text;

    private TextBuilder(String start) {
        this.text = new StringBuilder(start);
    }

    public static TextBuilder of(String start) {
        return new TextBuilder(start);
    }

    public static TextBuilder builderOf(String start) {
        return new TextBuilder(start);
    }

    public static TextBuilder start(String start) {
        return new TextBuilder(start);
    }

    public static TextBuilder begin(String start) {
        return new TextBuilder(start);
    }

    /**
     * start, then number, then end: ("Video (", 100, ") ") gives "Video (100) ".
     */
    public static TextBuilder beginWithNumber(String start, int number, String end) {
        return new TextBuilder(start).append(number).append(end);
    }

    public TextBuilder append(Object value) {
        text.append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}

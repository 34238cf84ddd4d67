/*
 * A plain holder of four public fields, set one by one after the empty constructor or all at once
 * by the other.
 */
package model;

/**
 * One entry of the "More" array: another app with its icon and store link.
 */
public class MoreItem {
    public int id;
    public String title;
    public String image;
    public String link;

    public MoreItem() {
    }

    public MoreItem(int id, String title, String image, String link) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.link = link;
    }
}

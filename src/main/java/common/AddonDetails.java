/*
 * Static fields, so they hold null until first set and keep the last values written for as long as
 * the process lives.
 */
package common;

/**
 * The addon the user tapped last: the addon list adapters set these before starting
 * DetailAddonsActivityNew, which reads them.
 */
public final class AddonDetails {
    public static String addonTitle;
    public static String zipUrl;
    public static String mcpackUrl;
    public static String webUrl;
}

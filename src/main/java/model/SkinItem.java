/*
 * Field-only holder filled by SkinResponseListener.parse; each field stays null until set.
 */
package model;

/**
 * One entry of the "Skin" array: name_skin, skin_url and view_skin.
 */
public class SkinItem {
    public String name;
    public String url;
    public String viewUrl;
}

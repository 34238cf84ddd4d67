/*
 * A plain holder with public fields. MapResponseListener.parse fills it through the empty
 * constructor, and MapFilter matches on title.
 */
package model;

/**
 * One entry of the "Maps" array: name_map, map_url (the zip), view_map (the picture) and des_map
 * (the description page the detail screen loads).
 */
public class MapItem {
    public String title;
    public String zipUrl;
    public String viewUrl;
    public String description;

    public MapItem() {
    }

    public MapItem(String title, String zipUrl, String viewUrl, String description) {
        this.title = title;
        this.zipUrl = zipUrl;
        this.viewUrl = viewUrl;
        this.description = description;
    }
}

/*
 * A plain holder that AddonsLoadListener.parse fills through the empty constructor and the public
 * fields. Nothing here checks values, so any field may stay null.
 */
package model;

/**
 * One entry of the "Addons" array: name_add, add_url (the zip), addB_url and addR_url (the
 * behavior and resource mcpacks), view_add (the picture) and des_add (the description page).
 */
public class AddonItem {
    public String title;
    public String zipUrl;
    public String addBUrl;
    public String addRUrl;
    public String viewAdd;
    public String description;

    public AddonItem() {
    }

    /**
     * Sets all six fields in the order the keys are listed above.
     */
    public AddonItem(String title, String zipUrl, String addBUrl, String addRUrl, String viewAdd, String description) {
        this.title = title;
        this.zipUrl = zipUrl;
        this.addBUrl = addBUrl;
        this.addRUrl = addRUrl;
        this.viewAdd = viewAdd;
        this.description = description;
    }
}

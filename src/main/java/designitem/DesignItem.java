package designitem;

import listitem.ItemModel;

/**
 * One character of the character design page's list: the element's id, name and picture, and
 * whether the design uses it as a reference.
 */
public final class DesignItem implements ItemModel {
    public final String id;
    public final String name;
    public final String url;
    public final boolean selected;

    public DesignItem(String id, String name, String url, boolean selected) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.selected = selected;
    }

    @Override
    public int recycleViewType() {
        return 0;
    }
}

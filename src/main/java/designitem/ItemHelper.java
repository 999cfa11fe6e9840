package designitem;

import listitem.ItemModel;

/**
 * Reads and updates the character design page's items (DesignItem): an item's id, and a copy of
 * an item with its reference flag set.
 */
public final class ItemHelper {
    private ItemHelper() {
    }

    public static String getId(ItemModel item) {
        return item instanceof DesignItem ? ((DesignItem) item).id : null;
    }

    public static ItemModel withSelected(ItemModel item, boolean selected) {
        if (!(item instanceof DesignItem)) {
            return item;
        }
        DesignItem design = (DesignItem) item;
        return new DesignItem(design.id, design.name, design.url, selected);
    }
}

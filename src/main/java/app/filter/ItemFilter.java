package app.filter;

import app.filter.item.FilterItem;

/**
 * Single-method predicate; returning true means the item is accepted.
 */
public interface ItemFilter {
    /**
     * check is ok
     * @param item filter item
     * @return ok result
     */
    boolean accept(FilterItem item);
}

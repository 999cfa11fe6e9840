package app.filter;

import action.page.ActionPageProvider;

import app.filter.context.FilterContext;
import app.filter.item.FilterItem;

/**
 * T only types the action page; process still takes any FilterItem, so the item itself is not
 * checked against T.
 */
public interface Processor<T extends FilterItem> {
    /**
     * gets current processor name
     * @return name
     */
    String getName();

    /**
     * process action
     * @param item filter item
     * @param actionPage action page
     * @param args filter context
     * @return result
     */
    boolean process(FilterItem item, ActionPageProvider<T> actionPage, FilterContext args);
}

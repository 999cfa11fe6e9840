package filter;

import app.valmedex.component.BaseViewModel;

/**
 * Models of the home tab page's search header.
 */
public final class TabFilters {
    private TabFilters() {
    }

    /** Model of the search header; it carries no data of its own. */
    public static final class Filter extends BaseViewModel {
    }
}

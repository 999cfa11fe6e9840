package com.kwai.component.homepage_interface.homeitemfragment.presenter;

/**
 * The home grid's skeleton where the screen is not adapted: always two columns.
 */
public class DefaultGridPresenter extends GridPresenter {
    private static final int COLUMNS = 2;

    public DefaultGridPresenter(boolean keepAfterLoad) {
        super(keepAfterLoad);
    }

    @Override
    public int getColumnCount() {
        return COLUMNS;
    }
}

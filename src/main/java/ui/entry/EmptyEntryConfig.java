package ui.entry;

import mvps.PresenterFactory;

import settings.EntryConfig;
import settings.EntryModel;
import settings.EntryViewModel;

/**
 * Placeholder entry with no view model, presenter or model. Only the layout and visibility are
 * defined.
 */
public class EmptyEntryConfig implements EntryConfig<EntryModel> {

    public final boolean visible;

    /**
     * Visible by default.
     */
    public EmptyEntryConfig() {
        visible = true;
    }

    public EmptyEntryConfig(boolean visible) {
        this.visible = visible;
    }

    @Override
    public EntryViewModel getViewModel() {
        return null;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public PresenterFactory getPresenter() {
        return null;
    }

    @Override
    public EntryModel getEntryModel() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return 2131559372;
    }
}

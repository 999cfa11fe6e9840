/*
 * Entry config that supplies only a fixed layout and a visibility flag. It returns null for the
 * view model, presenter and entry model, so callers must handle those nulls.
 */
package ui.entry;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import settings.EntryConfig;
import settings.EntryModel;
import settings.EntryViewModel;

public class EmptyEntryConfig implements EntryConfig<EntryModel> {

    public final boolean visible;

    /**
     * The default constructor makes the entry visible.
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
    public PresenterV2 getPresenter() {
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

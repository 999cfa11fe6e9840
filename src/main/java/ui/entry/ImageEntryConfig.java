/*
 * Configures an image entry with a fixed layout that is always visible. Its view model and
 * ImageEntryPresenter are created lazily on first request and reused afterwards. entryModel is
 * never set here, so whoever builds the config assigns it before the entry is bound.
 */
package ui.entry;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import settings.EntryConfig;
import settings.EntryModel;
import settings.EntryViewModel;

public class ImageEntryConfig implements EntryConfig {
    public EntryViewModel viewModel;
    public ImageEntryModel entryModel;
    public PresenterV2 presenter;

    @Override
    public EntryViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new EntryViewModel();
        }
        return viewModel;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public PresenterV2 getPresenter() {
        if (presenter == null) {
            presenter = new ImageEntryPresenter();
        }
        return presenter;
    }

    @Override
    public EntryModel getEntryModel() {
        return entryModel;
    }

    @Override
    public int getLayoutResId() {
        return 2131559368;
    }
}

/*
 * Configures an icon entry. Its view model and IconEntryPresenter are created lazily on first
 * request and then reused. Clicks go to the handler together with the model and its guide info,
 * and the layout falls back to a built-in resource.
 */
package ui.entry;

import android.view.View;

import ui.entry.core.EntryClickHandler;
import settings.EntryConfig;
import settings.EntryModel;
import settings.EntryViewModel;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class IconEntryConfig implements EntryConfig {

    /**
     * The value 1 means unset, so getLayoutResId returns the default layout; any other value is
     * returned as is.
     */
    public int layoutRes = 1;
    public IconEntryModel model;
    public EntryViewModel viewModel;
    public EntryClickHandler clickHandler;
    public PresenterV2 presenterFactory;

    public static class Holder {
        public IconEntryConfig instance = new IconEntryConfig();
    }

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
    public void onClick(View view) {
        // With no handler set, clicks are ignored.
        if (clickHandler != null) {
            clickHandler.onClick(model, model.guideInfo, view);
        }
    }

    @Override
    public PresenterV2 getPresenter() {
        if (presenterFactory == null) {
            presenterFactory = new IconEntryPresenter();
        }
        return presenterFactory;
    }

    @Override
    public EntryModel getEntryModel() {
        return model;
    }

    @Override
    public int getLayoutResId() {
        if (layoutRes == 1) {
            return 2131559370;
        }
        return layoutRes;
    }
}

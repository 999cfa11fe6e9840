package entrymodel;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.ArrayList;
import java.util.List;

import settings.EntryConfig;
import settings.EntryModel;
import settings.EntryViewModel;

/**
 * One row of a settings list page: its layout, bound by bind(row) each time the list is shown,
 * with the presenters added to it run on the same row; an entry is its own model.
 */
public abstract class SettingEntry implements EntryConfig<EntryModel>, EntryModel {
    /** Further presenters that work on this entry's row. */
    public final List<PresenterV2> presenters = new ArrayList<>();

    /** A disabled row shows dimmed and takes no input (a switch while notifications are off). */
    public boolean enabled = true;

    private EntryViewModel viewModel;

    /** Shows the entry in its row. */
    public abstract void bind(View row);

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
        PresenterV2 presenter = new PresenterV2() {
            @Override
            public void onBind() {
                SettingEntry.this.bind(getRootView());
            }
        };
        for (PresenterV2 extra : presenters) {
            presenter.add(extra);
        }
        return presenter;
    }

    @Override
    public EntryModel getEntryModel() {
        return this;
    }
}

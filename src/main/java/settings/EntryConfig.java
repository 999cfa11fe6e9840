package settings;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * One row of a settings list: its layout, the presenter that binds it, the model injected as
 * "entry_model", its view model and whether it shows; a click goes to onClick.
 */
public interface EntryConfig<M extends EntryModel> {
    EntryViewModel getViewModel();

    boolean isVisible();

    default void onClick(View view) {
    }

    PresenterV2 getPresenter();

    M getEntryModel();

    int getLayoutResId();
}

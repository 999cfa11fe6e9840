/*
 * Hides the soft keyboard for the presenter's activity when the bound view is clicked; the click
 * does nothing else.
 */
package app.login.callback;

import android.view.View;

import com.velbeno.login.userlogin.presenter.RootClickPresenter;

import util.DimensionUtils;

public final class BackClickListener implements View.OnClickListener {
    public final RootClickPresenter presenter;

    public BackClickListener(RootClickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        DimensionUtils.hideKeyboard(this.presenter.getActivity());
    }
}

/*
 * Handles the title bar's back tap. It forwards a back press to the presenter's activity when one
 * is attached. Then, if the presenter holds a login fragment, it tells that fragment to finish the
 * login.
 */
package app.login2;

import android.view.View;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import app.log.report.EventLogUtils;

public final class BackClickListener implements View.OnClickListener {
    public final LoginTitleBarPresenter presenter;

    public BackClickListener(LoginTitleBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        if (presenter.getActivity() != null) {
            presenter.getActivity().onBackPressed();
        }

        if (presenter.loginFragment != null) {
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "BACK_BUTTON";
            presenter.loginFragment.finishLogin();
            float sampleRate = EventLogUtils.randomFloat;
        }
    }
}

/*
 * Handles the title bar's left button by marking the hosting activity's result as cancelled and
 * then finishing that activity, so whatever started it receives RESULT_CANCELED.
 */
package account.password;

import android.app.Activity;
import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public final class BackClickListener implements View.OnClickListener {
    public final SetPasswordTitlePresenter titlePresenter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PresenterV2 presenterV2 = this.titlePresenter;
        // The caller sees no reset.
        presenterV2.getActivity().setResult(Activity.RESULT_CANCELED);
        // Finish comes after setResult, because the result is delivered only when the activity
        // closes.
        presenterV2.getActivity().finish();
    }

    public BackClickListener(SetPasswordTitlePresenter setPasswordTitlePresenter) {
        this.titlePresenter = setPasswordTitlePresenter;
    }
}

package account.password;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * Back button handler for the set-password title bar.
 */
public final class BackClickListener implements View.OnClickListener {
    public final SetPasswordTitlePresenter titlePresenter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PresenterV2 presenterV2 = this.titlePresenter;
        // 0 is Activity.RESULT_CANCELED, so the caller sees no reset.
        presenterV2.getActivity().setResult(0);
        presenterV2.getActivity().finish();
    }

    public BackClickListener(SetPasswordTitlePresenter setPasswordTitlePresenter) {
        this.titlePresenter = setPasswordTitlePresenter;
    }
}

package login.page;

import app.callback5.ActivityResultListener;

import android.content.Intent;

/**
 * After a password reset, finishes the login activity with the same OK result.
 */
public final class ForgetPasswordResultListener implements ActivityResultListener {
    public final ForgetPasswordClickListener listener;

    public ForgetPasswordResultListener(ForgetPasswordClickListener forgetPasswordClickListener) {
        this.listener = forgetPasswordClickListener;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        ForgetPasswordClickListener forgetPasswordClickListener = this.listener;
        // Only -1 (RESULT_OK) acts; request code and data are ignored, and a presenter without an
        // activity does nothing.
        if (forgetPasswordClickListener.presenter.getActivity() != null && i2 == -1) {
            forgetPasswordClickListener.presenter.getActivity().setResult(-1);
            forgetPasswordClickListener.presenter.getActivity().finish();
        }
    }
}

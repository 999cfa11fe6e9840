/*
 * Receives the result of the reset-password page started by ForgetPasswordClickListener. On
 * RESULT_OK it marks the presenter's activity result as OK and finishes that activity.
 */
package login.page;

import app.callback5.ActivityResultListener;

import android.app.Activity;
import android.content.Intent;

public final class ForgetPasswordResultListener implements ActivityResultListener {
    public final ForgetPasswordClickListener listener;

    public ForgetPasswordResultListener(ForgetPasswordClickListener forgetPasswordClickListener) {
        this.listener = forgetPasswordClickListener;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ForgetPasswordClickListener forgetPasswordClickListener = this.listener;
        // Only RESULT_OK acts; request code and data are ignored, and a presenter without an
        // activity does nothing.
        if (forgetPasswordClickListener.presenter.getActivity() != null && resultCode == Activity.RESULT_OK) {
            // Setting RESULT_OK before finishing passes the success on to whatever started this
            // activity. The activity is fetched again for each step rather than held in a local
            // variable.
            forgetPasswordClickListener.presenter.getActivity().setResult(Activity.RESULT_OK);
            forgetPasswordClickListener.presenter.getActivity().finish();
        }
    }
}

/*
 * Click listener that finishes the activity hosting the retrieve password fragment.
 */
package app.login.ui;

import android.app.Activity;
import android.view.View;

import com.velbeno.login.userlogin.fragment.RetrievePasswordFragment;

public final class RetrievePasswordBackListener implements View.OnClickListener {
    public final RetrievePasswordFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RetrievePasswordFragment retrievePasswordFragment = this.fragment;
        Activity activity = retrievePasswordFragment.getActivity();
        // getActivity returns null when the fragment is not attached; the click then does nothing
        // instead of throwing.
        if (activity != null) {
            activity.finish();
        }
    }

    public RetrievePasswordBackListener(RetrievePasswordFragment retrievePasswordFragment) {
        this.fragment = retrievePasswordFragment;
    }
}

package navigation;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The back button of a step: the host activity handles it as the back key (the reset page turns
 * to the step before there, RetrievePasswordActivity.onBackPressed).
 */
public final class StepBackClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int index;

    public StepBackClickListener(Fragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}

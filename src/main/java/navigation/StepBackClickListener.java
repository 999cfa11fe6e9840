package navigation;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.RetrievePasswordFragment;

/**
 * The back button of a step: on the reset page it turns to the step before (the page's
 * selectedPage); on its first step, or elsewhere, the host activity handles it as the back key.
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
        if (fragment.getParentFragment() instanceof RetrievePasswordFragment) {
            RetrievePasswordFragment page = (RetrievePasswordFragment) fragment.getParentFragment();
            int step = page.pages.indexOf(page.selectedPage);
            if (step > 0) {
                page.selectedPage = page.pages.get(step - 1);
                page.selectPage(page.selectedPage, null);
                return;
            }
        }
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}

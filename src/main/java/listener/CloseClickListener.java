package listener;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Close button of a full-screen page: finishes the activity that hosts the fragment. A click
 * after the fragment has left its activity does nothing.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public CloseClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}

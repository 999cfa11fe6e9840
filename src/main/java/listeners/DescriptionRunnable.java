/*
 * Carries one description update for the progress dialog to run later: run writes content into the
 * fragment's description view and makes it visible, or does nothing while that view is null.
 */
package listeners;

import android.view.View;

import com.velbeno.gifshow.fragment.ProgressFragment;

/**
 * Shows the progress dialog's description text.
 */
public final class DescriptionRunnable implements Runnable {
    public final ProgressFragment fragment;
    public final CharSequence content;

    public DescriptionRunnable(ProgressFragment fragment, CharSequence content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public void run() {
        if (fragment.descriptionView != null) {
            fragment.descriptionView.setText(content);
            fragment.descriptionView.setVisibility(View.VISIBLE);
        }
    }
}

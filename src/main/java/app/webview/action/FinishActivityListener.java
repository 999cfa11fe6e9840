/*
 * Closes the given activity on any click on the view this listener is attached to.
 */
package app.webview.action;

import android.app.Activity;

/**
 * Finishes the host activity when invoked.
 */
public final class FinishActivityListener implements android.view.View.OnClickListener {
    public final Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.finish();
    }
}

/*
 * Callback contract for updating three TextViews in a single call.
 */
package app.ui.callback;

import android.widget.TextView;

public interface ViewUpdater {
    void updateViews(TextView textView, TextView textView2, TextView textView3);
}

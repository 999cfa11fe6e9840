/*
 * Single-method callback that receives the view an action concerns.
 */
package app.view.callback;

import android.view.View;

public interface ViewCallback {
    void onViewAction(View view);
}

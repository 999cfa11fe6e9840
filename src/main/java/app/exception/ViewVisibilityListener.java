/*
 * Callback that reports when a view's visibility changes, with the new state as a boolean.
 */
package app.exception;

import android.view.View;

public interface ViewVisibilityListener {
    void onVisibilityChanged(View view, boolean isVisible);
}

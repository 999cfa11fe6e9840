/*
 * Returns the status bar height for the given Activity as an int.
 */
package comment.panel;

import android.app.Activity;

public interface StatusBarHeightProvider {
    int getStatusBarHeight(Activity activity);
}

/*
 * Notified when a Window is attached and when it is detached.
 */
package krn.window;

import android.view.Window;

public interface WindowLifecycleListener {

    void onAttach(Window window);

    void onDetach(Window window);
}

/*
 * Runnable that sets the fragment's dismissed flag back to false. FloatingKeyListener only lets
 * the fragment's back handling run while that flag is false.
 */
package app.krn.container;

import com.kwai.kds.krn.api.page.KrnFloatingFragment;

/*
 * @Description: 重置浮层状态
 */
public final class ClearFlagRunnable implements Runnable {
    public final KrnFloatingFragment fragment;

    @Override
    public final void run() {
        fragment.dismissed = false;
    }

    public ClearFlagRunnable(KrnFloatingFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Runnable that captures an Activity and, when run, passes it to the static exit-page helper on
 * KrnBasicBridge.
 */
package krn.bridge;

import android.app.Activity;

import com.kuaishou.krn.bridges.basic.KrnBasicBridge;

public final class ExitPageTask implements Runnable {
    public final Activity activity;

    public ExitPageTask(Activity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        KrnBasicBridge._lambda$exitPage$1(activity);
    }
}

package valmedex.model;

import android.app.Activity;

import com.kwai.robust.PatchProxy;

import app.bramevio.ValmeDexPageJumper;

public final class ActivityTaskRunnable implements Runnable {

    public final Activity activity;

    public ActivityTaskRunnable(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens VIP recharge with the activity captured at construction. When PatchProxy handles the call,
     * nothing opens.
     */
    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ActivityTaskRunnable.class, "1")) {
            return;
        }
        ValmeDexPageJumper.openVipRechargeDefault$default(ValmeDexPageJumper.INSTANCE, this.activity, null, 2, null);
    }
}

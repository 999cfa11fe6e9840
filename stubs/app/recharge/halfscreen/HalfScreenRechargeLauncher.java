package app.recharge.halfscreen;

import android.app.Activity;

import app.pay.params.HalfScreenRechargeParams;

import com.velbeno.gateway.pay.api.PayCallback;
import com.velbeno.gateway.pay.params.PayResult;

/**
 * Stand-in for the half-screen coin recharge (the pay SDK's cashier sheet, not in the tree): no
 * cashier runs here, so every recharge ends cancelled, unpaid.
 */
public final class HalfScreenRechargeLauncher {
    private HalfScreenRechargeLauncher() {
    }

    public static void launch(Activity activity, HalfScreenRechargeParams params, PayCallback callback) {
        callback.onPayCancel(new PayResult("CANCEL", null, null, null));
    }
}

package app.pay.plugin;

import android.app.Activity;

import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.Observable;

import payment.AuthResponse;

/**
 * Stand-in for the pay plugin's interface (the plugin is not in the tree): what the pay bridge
 * asks of the plugin it looks up under id 1661716883. This build registers the user plugin under
 * that id, and no class implements this one, so no pay plugin answers here.
 */
public interface PayPlugin {
    /** Opens the plugin's page of that type ("h5": the coin recharge). */
    void openPage(Activity activity, String type, String params, boolean fromBridge);

    Observable<KsCoinDepositResult> depositKsCoin(Activity activity, long ksCoin, String extraParams);

    AccountBinder getAccountBinder();

    /** Binds withdraw accounts. */
    interface AccountBinder {
        Observable<AuthResponse.Data> bindWithdrawType(String type, GifshowActivity activity, String session);
    }
}

package app.pay.plugin;

import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.Observable;

import payment.core.ThirdAccountAuthResult;

/**
 * Stand-in for the account auth plugin's interface (the plugin is not in the tree): authorises a
 * third-party account for the pay bridge. Nothing registers an implementation under its id
 * (1284505933).
 */
public interface AccountAuthPlugin {
    Observable<ThirdAccountAuthResult> authThirdParty(String provider, GifshowActivity activity, String authParam);
}

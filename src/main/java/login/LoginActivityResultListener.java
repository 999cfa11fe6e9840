/*
 * Turns the end of a login flow into a bridge callback result. It saves the params' login source
 * to AccountPreferences, then reports success with an empty BridgeResult if the current user is
 * logged in. Otherwise it reports an error with code 0 and a message read through
 * activity.getString. requestCode, resultCode and data are ignored, so LoginResultConsumer can
 * call it with zeros and null.
 */
package login;

import android.content.Intent;

import app.callback5.ActivityResultListener;

import app.bridge2.BridgeCallback;

import jsbridge.BridgeResult;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import loginmodel.LoginPageParams;

import app.account.AccountPreferences;

public final class LoginActivityResultListener implements ActivityResultListener {
	public final LoginPageParams params;

	public final BridgeCallback<Object> callback;

	public final GifshowActivity activity;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!PatchProxy.applyVoidIntIntObject(LoginActivityResultListener.class, "1", this, requestCode, resultCode, data)) {
			AccountPreferences.setLoginSource(params.mLoginSource);
			if (QCurrentUser.me().isLogined()) {
				this.callback.onSuccess(new BridgeResult());
			} else {
				this.callback.onError(0, this.activity.getString(2131846961), null);
			}
		}
	}

	public LoginActivityResultListener(LoginPageParams params, BridgeCallback<Object> callback, GifshowActivity activity) {
		this.params = params;
		this.callback = callback;
		this.activity = activity;
	}
}

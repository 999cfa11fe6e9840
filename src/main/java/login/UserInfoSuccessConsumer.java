/*
 * Reports a successful token check to the bridge with an empty BridgeResult; the AccountInfo value
 * is only cast and passed to PatchProxy, not read further.
 */
package login;

import app.bridge2.BridgeCallback;

import jsbridge.BridgeResult;

import com.kwai.robust.PatchProxy;

import account.AccountInfo;

public final class UserInfoSuccessConsumer<T> implements io.reactivex.functions.Consumer {
	public final BridgeCallback<Object> callback;

	@Override
	public void accept(Object o) {
		if (!PatchProxy.applyVoidOneRefs((AccountInfo) o, this, UserInfoSuccessConsumer.class, "1")) {
			callback.onSuccess(new BridgeResult());
		}
	}

	public UserInfoSuccessConsumer(BridgeCallback<Object> callback) {
		this.callback = callback;
	}
}

/*
 * Reports a failed token check to the bridge as error -1; for a KwaiException the message is its
 * error code as text, e.g. code 100 gives "100", and other throwables use getMessage, which may be
 * null.
 */
package login;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;
import com.velbeno.retrofit.model.KwaiException;

public final class UserInfoErrorConsumer<T> implements io.reactivex.functions.Consumer {
	public final BridgeCallback<Object> callback;

	@Override
	public void accept(Object o) {
		Throwable e = (Throwable) o;
		if (!PatchProxy.applyVoidOneRefs(e, this, UserInfoErrorConsumer.class, "1")) {
			String msg = e instanceof KwaiException ? String.valueOf(((KwaiException) e).mErrorCode) : e.getMessage();
			callback.onError(-1, msg, null);
		}
	}

	public UserInfoErrorConsumer(BridgeCallback<Object> callback) {
		this.callback = callback;
	}
}

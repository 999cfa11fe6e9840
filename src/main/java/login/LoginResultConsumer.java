/*
 * Bridges the login subject to an ActivityResultListener: each emitted Boolean, whatever its
 * value, triggers onActivityResult with codes 0 and null data.
 */
package login;

import app.callback5.ActivityResultListener;

import com.kwai.robust.PatchProxy;

public final class LoginResultConsumer<T> implements io.reactivex.functions.Consumer {
	public final ActivityResultListener listener;

	@Override
	public void accept(Object o) {
		if (!PatchProxy.applyVoidOneRefs((Boolean) o, this, LoginResultConsumer.class, "1")) {
			listener.onActivityResult(0, 0, null);
		}
	}

	public LoginResultConsumer(ActivityResultListener listener) {
		this.listener = listener;
	}
}

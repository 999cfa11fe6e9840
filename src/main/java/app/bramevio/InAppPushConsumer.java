/*
 * Handles a network response by taking its body as a WorkNotification and triggering that
 * notification's in-app push; a response with no body has no effect.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;

import response.Response2;
import valmedex.model.WorkNotification;

public final class InAppPushConsumer<T> implements io.reactivex.functions.Consumer {
    public static final InAppPushConsumer instance = new InAppPushConsumer();

    @Override
    public final void accept(Object obj) {
		Response2 response = (Response2) obj;
		if (PatchProxy.applyVoidOneRefs(response, this, InAppPushConsumer.class, "1")) {
			return;
		}
		WorkNotification notification = (WorkNotification) response.body();
		if (notification != null) {
			notification.inAppPush();
		}
	}
}

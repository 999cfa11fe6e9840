/*
 * Forwards an RxJava error to the BindNewMobileHelper callback's onError. If the callback field is
 * null when the error arrives, the error is silently dropped.
 */
package app.loginpopup;

import com.velbeno.login.util.BindNewMobileHelper;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final BindNewMobileHelper model;

    public ErrorConsumer(BindNewMobileHelper model) {
        this.model = model;
    }

    @Override
    public final void accept(final Object o) {
        final Throwable it = (Throwable) o;
        BindNewMobileHelper.Callback2 callback = this.model.callback;
        if (callback != null) {
            callback.onError(it);
        }

    }
}

/*
 * Error handler for the merged audio upload stream: it shows a toast and then reports error code 0
 * with a localized message to the bridge callback.
 */
package app.valmedex.zenrevel;

import app.bridge2.BridgeCallback;

import app.edit.state.SelectAudioFromNativeResult;

import app.exception.AppContext;

import app.feed.ToastHelper;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class SelectErrorConsumer<T> implements Consumer<Throwable> {

    public final BridgeCallback<SelectAudioFromNativeResult> callback;

    public SelectErrorConsumer(BridgeCallback<SelectAudioFromNativeResult> bridgeCallback) {
        this.callback = bridgeCallback;
    }

    @Override
    public void accept(Throwable throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, SelectErrorConsumer.class, "1")) {
            return;
        }
        // When showErrorToast returns false, a generic string resource is shown instead; either
        // way the callback still receives its error.
        if (!ValmeDexErrorKt.showErrorToast(throwable)) {
            ToastHelper.INSTANCE.showSuccessToast(AppContext.getString(2131837156));
        }
        this.callback.onError(0, AppContext.getString(2131839047), null);
    }
}

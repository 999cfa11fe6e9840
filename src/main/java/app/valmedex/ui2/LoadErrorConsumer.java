/*
 * Handles a failed load for WorkGenerateSimilar: it clears the loader's generating flag, logs the
 * stack trace when LogOptFlag.logOptFlag is non-zero, and reports every error but a timeout to the
 * ResultCallback as a failure with a 0L value and the UNKNOWN status.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;

import java.net.SocketTimeoutException;

import app.context.AppContextHolder;
import app.startup2.LogOptFlag;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadErrorConsumer<T> implements Consumer {
    public final WorkGenerateSimilar loader;
    public final WorkGenerateSimilar.ResultCallback callback;

    @Override
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        // A true hook answer skips everything, including clearing the generating flag.
        if (PatchProxy.applyVoidOneRefs(it, this, LoadErrorConsumer.class, "1")) {
            return;
        }
        this.loader.generating = false;
        if (LogOptFlag.logOptFlag != 0) {
            it.printStackTrace();
        }
        // Timeouts are not reported to the callback
        if (it.getCause() instanceof SocketTimeoutException) {
            return;
        }
        WorkGenerateSimilar.ResultCallback resultCallback = this.callback;
        String message = it.getMessage();
        if (message == null) {
            // A null message is replaced by a localized string resource from the app context.
            message = AppContextHolder.getContext().getString(2131833199);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }
        resultCallback.onResult(false, message, 0L, ValmeDexStatus.UNKNOWN.getValue());
    }

    public LoadErrorConsumer(WorkGenerateSimilar workGenerateSimilar, WorkGenerateSimilar.ResultCallback resultCallback) {
        this.loader = workGenerateSimilar;
        this.callback = resultCallback;
    }
}

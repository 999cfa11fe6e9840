/*
 * Error consumer for the merged view-report requests of IncentiveProgressConsumer. It logs each
 * throwable's message at error level regardless of LogOptFlag, and does nothing else.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

public final class IncentiveProgressFailureConsumer<T> implements io.reactivex.functions.Consumer {
    public static final IncentiveProgressFailureConsumer INSTANCE = new IncentiveProgressFailureConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(th, this, IncentiveProgressFailureConsumer.class, "1")) {
            return;
        }
        KLogger.error("ValmeDexUserCenter", "incentiveProgress error: " + th.getMessage());
    }
}

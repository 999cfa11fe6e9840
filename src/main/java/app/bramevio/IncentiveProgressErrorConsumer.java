/*
 * Error consumer for an incentive-progress update stream. It logs the throwable's message at debug
 * level, and only while LogOptFlag.logOptFlag is nonzero; in every case the error is swallowed.
 */
package app.bramevio;

import app.startup2.LogOptFlag;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

public final class IncentiveProgressErrorConsumer<T> implements Consumer {
    /**
     * Two separate shared instances exist, and they behave identically.
     */
    public static final IncentiveProgressErrorConsumer instance = new IncentiveProgressErrorConsumer<>();
    public static final IncentiveProgressErrorConsumer INSTANCE = new IncentiveProgressErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(th, this, IncentiveProgressErrorConsumer.class, "1")) {
            return;
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.d("ValmeDexUserCenter", "updateIncentiveProgress error: " + th.getMessage());
        }
    }
}

package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

public final class IncentiveProgressErrorConsumer<T> implements ph2.g_2 {
    public static final IncentiveProgressErrorConsumer instance = new IncentiveProgressErrorConsumer<>();

    @Override
    public void accept(Object o) {
        // Any emitted item that is not a Throwable throws ClassCastException.
        Throwable th = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(th, this, IncentiveProgressErrorConsumer.class, "1")) {
            return;
        }
        // Logged at error level regardless of LogOptFlag. A null message appears as "null".
        KLogger.error("ValmeDexUserCenter", "incentiveProgress error: " + th.getMessage());
    }
}

/*
 * Error consumer whose only effect is writing each throwable's message to KLogger.
 */
package app.valmedex.dialog2;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

/**
 * Shared instance that logs a failure's message under the ValmeDexRewardManager tag.
 */
public final class ErrorLogConsumer<T> implements Consumer {
    /**
     * The class has no fields, so one instance serves every subscriber.
     */
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        if (PatchProxy.applyVoidOneRefs(it, this, ErrorLogConsumer.class, "1")) {
            return;
        }
        String message;
        // A null throwable or null message is logged as an empty string, so KLogger.c never
        // receives null.
        if (it == null || (message = it.getMessage()) == null) {
            message = "";
        }
        KLogger.c("ValmeDexRewardManager", message);
    }
}

/*
 * Error consumer for the reportEvent request. It logs the throwable under the
 * ValmeDexFeedItemComponent tag, only when no patch hook handled the call and
 * LogOptFlag.logOptFlag is non-zero.
 */
package valmedex;

import app.startup2.LogOptFlag;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

public final class ReportErrorConsumer<T> implements Consumer {
    public static final ReportErrorConsumer INSTANCE = new ReportErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        if (!PatchProxy.applyVoidOneRefs(it, this, ReportErrorConsumer.class, "1") && LogOptFlag.logOptFlag != 0) {
            KLogger.b("ValmeDexFeedItemComponent", "reportEvent error", it);
        }
    }
}

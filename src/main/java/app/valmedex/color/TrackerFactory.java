/*
 * Singleton Function0 that creates a fresh ReportEventHelper on each call. PatchProxy, under the
 * rows component class and the id "13", can supply the helper instead.
 */
package app.valmedex.color;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import card.anim.ReportEventHelper;

import kotlin.jvm.functions.Function0;

public final class TrackerFactory implements Function0 {
    public static final TrackerFactory INSTANCE;

    @Override
    public final Object invoke() {
        Object patched = PatchProxy.applyWithListener(
                null,
                ValmeDexRowsComponent.class,
                "13"
        );
        ReportEventHelper helper;
        if (patched != PatchProxyResult.class) {
            helper = (ReportEventHelper) patched;
        } else {
            helper = new ReportEventHelper();
            // The exit notification fires only when the helper was created here.
            PatchProxy.onMethodExit(ValmeDexRowsComponent.class, "13");
        }
        return helper;
    }

    static {
        INSTANCE = new TrackerFactory();
    }
}

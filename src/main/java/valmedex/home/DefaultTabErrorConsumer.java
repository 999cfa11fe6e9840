/*
 * Error consumer for the default-tab request that logs failures under the page's log tag.
 */
package valmedex.home;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeMainPage;
import com.velbeno.utility.KLogger;

import java.util.concurrent.TimeoutException;

public final class DefaultTabErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeMainPage fragment;

    public DefaultTabErrorConsumer(ValmeDexHomeMainPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(throwable, this, DefaultTabErrorConsumer.class, "1")) {
            return;
        }
        // Timeouts are dropped silently; every other Throwable is logged as an error together with
        // its stack.
        if (!(throwable instanceof TimeoutException)) {
            KLogger.error(this.fragment.logTag, "request default tab failed", throwable);
        }
    }
}

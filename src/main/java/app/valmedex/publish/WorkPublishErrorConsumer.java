/*
 * RxJava error consumer for work publishing that passes the throwable to showError on the view
 * model captured at construction.
 */
package app.valmedex.publish;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class WorkPublishErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexPublishViewModel $this_publishWork;

    public WorkPublishErrorConsumer(ValmeDexPublishViewModel valmeDexPublishViewModel) {
        $this_publishWork = valmeDexPublishViewModel;
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(th, this, WorkPublishErrorConsumer.class, "1")) {
            ValmeDexPublishViewModel valmeDexPublishViewModel = $this_publishWork;
            // showError gets the possibly null raw message plus display text from
            // getErrorMessageOrDefault, whose $default form lets the callee apply its own
            // fallback.
            String message = th.getMessage();
            Intrinsics.checkNotNull(th);
            valmeDexPublishViewModel.showError(message, ValmeDexErrorKt.getErrorMessageOrDefault$default(th, null, 1, null));
        }
    }
}

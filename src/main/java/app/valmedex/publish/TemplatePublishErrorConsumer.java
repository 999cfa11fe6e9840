/*
 * RxJava error consumer for template publishing that passes the throwable to showError on the view
 * model captured at construction.
 */
package app.valmedex.publish;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TemplatePublishErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexPublishViewModel $this_publishTemplate;

    public TemplatePublishErrorConsumer(ValmeDexPublishViewModel valmeDexPublishViewModel) {
        $this_publishTemplate = valmeDexPublishViewModel;
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(th, this, TemplatePublishErrorConsumer.class, "1")) {
            ValmeDexPublishViewModel valmeDexPublishViewModel = $this_publishTemplate;
            // The raw message may be null; getErrorMessageOrDefault supplies the display text, and
            // its $default form lets the callee choose its own fallback.
            String message = th.getMessage();
            Intrinsics.checkNotNull(th);
            valmeDexPublishViewModel.showError(message, ValmeDexErrorKt.getErrorMessageOrDefault$default(th, null, 1, null));
        }
    }
}

package app.valmedex.publish;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishViewModel;

import zi2.l0_2;

/**
 * Reports a failed skit publish request.
 */
public final class PublishErrorConsumer<T> implements ph2.g_2 {
    public final ValmeDexPublishViewModel $this_publishSkit;

    public PublishErrorConsumer(ValmeDexPublishViewModel valmeDexPublishViewModel) {
        $this_publishSkit = valmeDexPublishViewModel;
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(th, this, PublishErrorConsumer.class, "1")) {
            ValmeDexPublishViewModel valmeDexPublishViewModel = $this_publishSkit;
            // getMessage() may be null; it is passed as-is next to the text from
            // getErrorMessageOrDefault.
            String message = th.getMessage();
            l0_2.m(th);
            valmeDexPublishViewModel.showError(message, ValmeDexErrorKt.getErrorMessageOrDefault(th, null, 1, null));
        }
    }
}

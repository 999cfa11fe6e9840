/*
 * Error callback for the element list request in OmniEditViewModel. It only logs the throwable's
 * message under the requestIdentityList tag, so a failed load leaves the preview and the identity
 * list as they were.
 */
package app.valmedex.omni;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

public final class IdentityListErrorHandler<T> implements Consumer {
    /**
     * Shared instance with no state, passed as the error callback of loadElementList.
     */
    public static final IdentityListErrorHandler INSTANCE = new IdentityListErrorHandler<>();

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(throwable, this, IdentityListErrorHandler.class, "1")) {
            return;
        }
        KLogger.c("requestIdentityList", ValmeDexErrorKt.getErrorMessageOrDefault$default(throwable, null, 1, null));
    }
}

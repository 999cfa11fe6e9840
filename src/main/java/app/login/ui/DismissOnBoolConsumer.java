/*
 * Closes the login popup when a Boolean arrives, after first sending the popup a result of -1.
 */
package app.login.ui;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class DismissOnBoolConsumer<T> implements Consumer {
    public final AbstractLoginPopup host;
    @Override public void accept(Object obj) {
        // The cast throws ClassCastException for a non-Boolean item. The value itself only goes to
        // PatchProxy.
        if (PatchProxy.applyVoidOneRefs((Boolean) obj, this, DismissOnBoolConsumer.class, "1")) return;
        AbstractLoginPopup host = this.host;
        if (PatchProxy.applyVoid(host, AbstractLoginPopup.class, "32")) return;
        // Result -1 is dispatched before the dismiss, so listeners get it while the popup is still
        // up.
        host.dispatchResult(-1);
        host.dismissPopupIfShowing();
    }
    public DismissOnBoolConsumer(AbstractLoginPopup host) {
        this.host = host;
    }
}

/*
 * Closes the login popup when a Boolean arrives. It takes the same steps as RefreshOnBoolConsumer
 * but uses a different popup key.
 */
package app.login.ui;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class ReloadOnBoolConsumer<T> implements Consumer {
    public final AbstractLoginPopup host;
    @Override public void accept(Object obj) {
        // The item is used only in this PatchProxy check; a non-Boolean item throws
        // ClassCastException.
        if (PatchProxy.applyVoidOneRefs((Boolean) obj, this, ReloadOnBoolConsumer.class, "1")) return;
        AbstractLoginPopup host = this.host;
        // Uses popup key "34"; when PatchProxy handles the call, the popup remains shown.
        if (PatchProxy.applyVoid(host, AbstractLoginPopup.class, "34")) return;
        host.dismissPopupIfShowing();
    }
    public ReloadOnBoolConsumer(AbstractLoginPopup host) {
        this.host = host;
    }
}

/*
 * Closes the login popup when a Boolean arrives. Unlike DismissOnBoolConsumer, it sends no result
 * first.
 */
package app.login.ui;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class RefreshOnBoolConsumer<T> implements Consumer {
    public final AbstractLoginPopup host;
    @Override public void accept(Object obj) {
        // The item is used only in this PatchProxy check; a non-Boolean item throws
        // ClassCastException.
        if (PatchProxy.applyVoidOneRefs((Boolean) obj, this, RefreshOnBoolConsumer.class, "1")) return;
        AbstractLoginPopup host = this.host;
        // The popup-level check uses key "35"; when PatchProxy handles it, the popup stays open.
        if (PatchProxy.applyVoid(host, AbstractLoginPopup.class, "35")) return;
        host.dismissPopupIfShowing();
    }
    public RefreshOnBoolConsumer(AbstractLoginPopup host) {
        this.host = host;
    }
}

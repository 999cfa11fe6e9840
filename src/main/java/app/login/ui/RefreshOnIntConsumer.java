/*
 * Closes the login popup when an Integer arrives. The number itself has no effect on what happens.
 */
package app.login.ui;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class RefreshOnIntConsumer<T> implements Consumer {
    public final AbstractLoginPopup host;
    @Override public void accept(Object obj) {
        // The item is used only in this PatchProxy check; a non-Integer item throws
        // ClassCastException.
        if (PatchProxy.applyVoidOneRefs((Integer) obj, this, RefreshOnIntConsumer.class, "1")) return;
        AbstractLoginPopup host = this.host;
        // The popup-level check uses key "33"; when PatchProxy handles it, nothing is dismissed.
        if (PatchProxy.applyVoid(host, AbstractLoginPopup.class, "33")) return;
        host.dismissPopupIfShowing();
    }
    public RefreshOnIntConsumer(AbstractLoginPopup host) {
        this.host = host;
    }
}

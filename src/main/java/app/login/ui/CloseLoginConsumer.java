package app.login.ui;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

/**
 * The close button: the login is given up, so result 0 is reported and the popup closes.
 */
public final class CloseLoginConsumer implements Consumer {
    public final AbstractLoginPopup host;

    public CloseLoginConsumer(AbstractLoginPopup host) {
        this.host = host;
    }

    @Override public void accept(Object obj) {
        if (PatchProxy.applyVoidOneRefs((Boolean) obj, this, CloseLoginConsumer.class, "1")) return;
        host.dispatchResult(0);
        host.dismissPopupIfShowing();
    }
}

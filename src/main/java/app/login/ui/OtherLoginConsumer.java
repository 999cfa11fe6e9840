package app.login.ui;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

/**
 * The other-login button: the page's presenter opens the full login page, whose result comes back through the other-login callback event, so the popup stays as it is.
 */
public final class OtherLoginConsumer implements Consumer {
    public final AbstractLoginPopup host;

    public OtherLoginConsumer(AbstractLoginPopup host) {
        this.host = host;
    }

    @Override public void accept(Object obj) {
        if (PatchProxy.applyVoidOneRefs((Boolean) obj, this, OtherLoginConsumer.class, "1")) return;
        // The result of the opened page closes the popup (DismissOnBoolConsumer).
    }
}

package app.login.ui;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

/**
 * A login from the popup failed for good: result 0 tells the caller; the presenter that sent the event closes the popup itself.
 */
public final class LoginFailConsumer implements Consumer {
    public final AbstractLoginPopup host;

    public LoginFailConsumer(AbstractLoginPopup host) {
        this.host = host;
    }

    @Override public void accept(Object obj) {
        if (PatchProxy.applyVoidOneRefs((Boolean) obj, this, LoginFailConsumer.class, "1")) return;
        host.dispatchResult(0);
    }
}

package app.login.ui;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

/**
 * The one-key login button: the page's presenter runs the login and reports through the success and fail events, so the popup stays as it is.
 */
public final class OneKeyLoginConsumer implements Consumer {
    public final AbstractLoginPopup host;

    public OneKeyLoginConsumer(AbstractLoginPopup host) {
        this.host = host;
    }

    @Override public void accept(Object obj) {
        if (PatchProxy.applyVoidOneRefs((Boolean) obj, this, OneKeyLoginConsumer.class, "1")) return;
        // Nothing to do here until the login's outcome arrives.
    }
}

package app.login.ui;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import accountmodel.LoginResponse;

/**
 * A login from the popup succeeded: result -1 (OK) is reported and the popup closes.
 */
public final class LoginSuccessConsumer implements Consumer {
    public final AbstractLoginPopup host;

    public LoginSuccessConsumer(AbstractLoginPopup host) {
        this.host = host;
    }

    @Override public void accept(Object obj) {
        if (PatchProxy.applyVoidOneRefs((LoginResponse) obj, this, LoginSuccessConsumer.class, "1")) return;
        host.dispatchResult(-1);
        host.dismissPopupIfShowing();
    }
}

package app.login.phone;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.login.ui.AbstractLoginPopup;
import mh2.y_2;
import ph2.g_2;
import wh2.f_2;
import zi2.l0_2;

/**
 * Relays the protocol-checked state into the one-key popup's subject, if one is open.
 */
public final class PhoneProtocolCheckConsumer<T> implements g_2<Boolean> {
    public final PhoneLoginFetchPresenter presenter;

    public PhoneProtocolCheckConsumer(PhoneLoginFetchPresenter phoneLoginFetchPresenter) {
        this.presenter = phoneLoginFetchPresenter;
    }

    public final void accept(Boolean bool) {
        if (!PatchProxy.applyVoidOneRefs(bool, this, PhoneProtocolCheckConsumer.class, "1")) {
            AbstractLoginPopup abstractLoginPopup = this.presenter.oneKeyDialog;
            // Nothing is forwarded while no one-key popup exists.
            if (abstractLoginPopup != null) {
                // inlined getter of the popup's protocol check subject
                Object apply = PatchProxy.apply(abstractLoginPopup, AbstractLoginPopup.class, "5");
                y_2 eventSubject;
                if (apply != PatchProxyResult.class) {
                    eventSubject = (f_2) apply;
                } else {
                    eventSubject = abstractLoginPopup.dismissSubject;
                    if (eventSubject == null) {
                        l0_2.S("mPhoneLoginPageProtocolCheck");
                        eventSubject = null;
                    }
                }
                // A missing subject ends the relay silently; there is no retry.
                if (eventSubject != null) {
                    eventSubject.onNext(bool);
                }
            }
        }
    }
}

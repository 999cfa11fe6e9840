/*
 * Mirrors the phone page's protocol-checkbox state into the one-key login popup by pushing each
 * Boolean onto the popup's subject. Nothing happens while the presenter has no popup.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.login.ui.AbstractLoginPopup;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneProtocolCheckConsumer<T> implements Consumer<Boolean> {
    public final PhoneLoginFetchPresenter presenter;

    public PhoneProtocolCheckConsumer(PhoneLoginFetchPresenter phoneLoginFetchPresenter) {
        this.presenter = phoneLoginFetchPresenter;
    }

    public final void accept(Boolean bool) {
        if (!PatchProxy.applyVoidOneRefs(bool, this, PhoneProtocolCheckConsumer.class, "1")) {
            AbstractLoginPopup abstractLoginPopup = this.presenter.oneKeyDialog;
            if (abstractLoginPopup != null) {
                // inlined getter of the popup's protocol check subject
                Object apply = PatchProxy.apply(abstractLoginPopup, AbstractLoginPopup.class, "5");
                Observer eventSubject;
                if (apply != PatchProxyResult.class) {
                    eventSubject = (Subject) apply;
                } else {
                    eventSubject = abstractLoginPopup.dismissSubject;
                    if (eventSubject == null) {
                        // That call throws, so when the field is null accept ends with an
                        // exception and the null assignment below is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mPhoneLoginPageProtocolCheck");
                        eventSubject = null;
                    }
                }
                if (eventSubject != null) {
                    eventSubject.onNext(bool);
                }
            }
        }
    }
}

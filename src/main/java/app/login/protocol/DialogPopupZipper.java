/*
 * Zip function for ProtocolDialogPresenter. Once the text result and the text color arrive on the
 * main thread, it binds the agreement text into the dialog's tip view, using a link color taken
 * from a fixed color resource.
 */
package app.login.protocol;

import android.app.Activity;

import app.exception.AppContext;
import app.login3.LoginProtocolHelper;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.BiFunction;

import java.util.Objects;

public final class DialogPopupZipper implements BiFunction {
    public final ProtocolDialogPresenter presenter;

    public DialogPopupZipper(ProtocolDialogPresenter protocolDialogPresenter) {
        this.presenter = protocolDialogPresenter;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        ProtocolDialogPresenter protocolDialogPresenter = this.presenter;
        Integer textResult = (Integer) obj;
        Integer textColor = (Integer) obj2;
        Objects.requireNonNull(protocolDialogPresenter);
        Integer linkColor = Integer.valueOf(AppContext.getColor(2131102777));
        // The body runs unless PatchProxy supports the dialog class and reports that it handled
        // the call.
        if (!PatchProxy.isSupport(ProtocolDialogPresenter.class) || !PatchProxy.applyVoidThreeRefs(Boolean.valueOf(protocolDialogPresenter.useNewStyle), linkColor, textColor, protocolDialogPresenter, ProtocolDialogPresenter.class, "6")) {
            Activity activity = protocolDialogPresenter.getActivity();
            // useNewStyle binds the login-agreement text; otherwise the terms text is bound with
            // the final flag true, and no click listener is passed in either case.
            if (protocolDialogPresenter.useNewStyle) {
                LoginProtocolHelper.bindLoginAgreementText(activity, linkColor.intValue(), textColor.intValue(), null, protocolDialogPresenter.tipView, null, protocolDialogPresenter.loginParams);
            } else {
                LoginProtocolHelper.bindTermsText(activity, linkColor.intValue(), textColor.intValue(), null, protocolDialogPresenter.tipView, protocolDialogPresenter.loginParams, true);
            }
        }
        return null;
    }
}

/*
 * Handles a click on the agreement checkbox of the one-key phone login screen by preparing a click
 * element package tagged CLICK_CHECK_AGREEMENT, unless PatchProxy takes over the call.
 */
package app.login.ui;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.fragment.PhoneOneKeyLoginV4Fragment;

import app.login.event.ThirdPartyBindEventReporter;
import app.login.protocol.BaseProtocolPresenter;

public final class AgreementCheckClickListener implements BaseProtocolPresenter.ClickHandler {
    public final PhoneOneKeyLoginV4Fragment fragment;
    @Override public final void onClick() {
        PhoneOneKeyLoginV4Fragment fragment = this.fragment;

        // PatchProxy is asked about ThirdPartyBindEventReporter under key "6" with the fragment's
        // log params and no target object. The package is built only when that call reports it was
        // not handled.
        if (!PatchProxy.applyVoidOneRefs(fragment.getLogParams(), null, ThirdPartyBindEventReporter.class, "6")) {
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "CLICK_CHECK_AGREEMENT";
        }
    }
    public AgreementCheckClickListener(PhoneOneKeyLoginV4Fragment _this) {
        super();
        this.fragment = _this;
    }
}

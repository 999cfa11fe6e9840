/*
 * Callback that copies an identity lookup result onto a task input. On success it stores the
 * IdentityItem and its current version, and on failure it leaves the input untouched.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.assets.IdentityItem;

import valmedex.model.ValmeDexTaskInput;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ElementInfoListener implements Function2 {
    public final ValmeDexTaskInput element;

    public ElementInfoListener(ValmeDexTaskInput valmeDexTaskInput) {
        this.element = valmeDexTaskInput;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean success = (Boolean) o;
        IdentityItem identityItem = (IdentityItem) o1;
        // Under key 57, the PatchProxy hook may return a value that is used in place of the body.
        Object res = PatchProxy.applyObjectBooleanObjectWithListener(OmniEditViewModel.class, "57", null, this.element, success, identityItem);
        if (res != PatchProxyResult.class) {
            return (Unit) res;
        }
        if (success) {
            this.element.setElementInfo(identityItem);
            // If the call succeeds with a null item, both the element info and the version are set
            // to null.
            this.element.setElementVersion(identityItem != null ? identityItem.getCurrentVersion() : null);
        }
        PatchProxy.onMethodExit(OmniEditViewModel.class, "57");
        return Unit.INSTANCE;
    }
}

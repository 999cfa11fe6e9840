/*
 * Adapts an identity selection to the recreate callback. When invoked with a flag and an identity,
 * it forwards a RecreateData holding only the identity, tagged "useIdentity", if the flag is true,
 * and does nothing otherwise; it always returns Unit.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.assets.IdentityItem;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IdentitySelectHandler implements Function2 {
    public final Function2 recreateCallback;

    public IdentitySelectHandler(Function2 function2) {
        this.recreateCallback = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Class<OmniUtil> cls = OmniUtil.class;
        Function2 function2 = this.recreateCallback;
        // Unboxing needs a non-null Boolean as the first argument; a null throws
        // NullPointerException here, before the patch check.
        boolean booleanValue = (Boolean) obj;
        IdentityItem identityItem = (IdentityItem) obj2;
        // A Robust hot patch may supply the result instead
        Object applyOneRefsWithListener = PatchProxy.applyObjectBooleanObjectWithListener(cls, "47", null, function2, booleanValue, identityItem);
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyOneRefsWithListener;
        }
        if (booleanValue) {
            function2.invoke(new OmniUtil.RecreateData(null, identityItem), "useIdentity");
        }
        PatchProxy.onMethodExit(OmniUtil.class, "47");
        return Unit.INSTANCE;
    }
}

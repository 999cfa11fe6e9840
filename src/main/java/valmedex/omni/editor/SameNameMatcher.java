/*
 * A predicate that is true for a CallbackPayloadResource whose name equals the name of the
 * resource captured at construction.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.CallbackPayloadResource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SameNameMatcher implements Function1 {
    public final CallbackPayloadResource target;

    /**
     * The target is fixed for the matcher's lifetime, so one instance tests many items against the
     * same name.
     */
    public SameNameMatcher(CallbackPayloadResource callbackPayloadResource) {
        this.target = callbackPayloadResource;
    }

    @Override
    public final Object invoke(Object obj) {
        CallbackPayloadResource target = this.target;
        CallbackPayloadResource item = (CallbackPayloadResource) obj;
        // A Robust hot patch may supply the result instead
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(target, item, null, OmniUtil.class, "37");
        boolean matches;
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            matches = (Boolean) applyTwoRefsWithListener;
        } else {
            // areEqual is null-safe: two null names match, but a null name and a non-null name do
            // not; e.g. names "a" and "a" give true, and "a" and "A" give false.
            matches = Intrinsics.areEqual(item.getName(), target.getName());
            PatchProxy.onMethodExit(OmniUtil.class, "37");
        }
        return matches;
    }
}

/*
 * Implements Function1 so a name captured once can be reused as a per-argument check; each
 * invocation compares one ValmeDexArgument's name against it.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexArgument;

/**
 * Predicate over ValmeDexArgument that yields true when the argument's name equals targetName, which
 * is fixed at construction.
 */
public final class NameMatchFilter implements kotlin.jvm.functions.Function1 {
    public final String targetName;

    public NameMatchFilter(String str) {
        this.targetName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexArgument valmeDexArgument = (ValmeDexArgument) obj;
        // Both the captured name and the argument go to PatchProxy under OmniUtil's key; a
        // non-sentinel result is returned as is, bypassing the comparison.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.targetName, valmeDexArgument, (Object) null, OmniUtil.class, "46");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Boolean) applyTwoRefsWithListener;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valmeDexArgument, "it");
        // areEqual treats two nulls as equal, so a null targetName matches an argument whose name
        // is null.
        boolean matches = kotlin.jvm.internal.Intrinsics.areEqual(valmeDexArgument.getName(), this.targetName);
        PatchProxy.onMethodExit(OmniUtil.class, "46");
        return Boolean.valueOf(matches);
    }
}

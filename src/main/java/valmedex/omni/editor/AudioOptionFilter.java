/*
 * Single shared predicate over ValmeDexArgument that returns Boolean true when the argument's name
 * is enable_audio, keep_original_sound or prefer_multi_shots, and false for any other name.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexArgument;

public final class AudioOptionFilter implements kotlin.jvm.functions.Function1 {
    public static final AudioOptionFilter INSTANCE = new AudioOptionFilter();

    @Override
    public final Object invoke(Object obj) {
        ValmeDexArgument valmeDexArgument = (ValmeDexArgument) obj;
        // PatchProxy is consulted first under OmniUtil's key; any result other than the
        // PatchProxyResult.class sentinel is returned as the Boolean answer and the name checks
        // are skipped.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexArgument, (Object) null, OmniUtil.class, "44");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Boolean) applyOneRefsWithListener;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valmeDexArgument, "it");
        boolean matches = true;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(valmeDexArgument.getName(), "enable_audio") && !kotlin.jvm.internal.Intrinsics.areEqual(valmeDexArgument.getName(), "keep_original_sound") && !kotlin.jvm.internal.Intrinsics.areEqual(valmeDexArgument.getName(), "prefer_multi_shots")) {
            matches = false;
        }
        PatchProxy.onMethodExit(OmniUtil.class, "44");
        return Boolean.valueOf(matches);
    }
}

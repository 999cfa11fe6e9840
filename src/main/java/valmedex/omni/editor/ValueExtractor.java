/*
 * Single shared Function1 that maps a regex MatchResult to the matched text from its getValue(),
 * returned as a String.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class ValueExtractor implements kotlin.jvm.functions.Function1 {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final Object invoke(Object obj) {
        kotlin.text.MatchResult keyValue = (kotlin.text.MatchResult) obj;
        // A non-sentinel PatchProxy result under OmniUtil's key is returned as the String instead
        // of the match's value.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(keyValue, (Object) null, OmniUtil.class, "36");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (String) applyOneRefsWithListener;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyValue, "it");
        String value = keyValue.getValue();
        PatchProxy.onMethodExit(OmniUtil.class, "36");
        return value;
    }
}

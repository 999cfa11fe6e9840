/*
 * Shared, stateless mapper from a regex MatchResult to its matched text, returned as a String. A
 * non-marker PatchProxy result replaces the value and is returned as the String answer.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.text.MatchResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueExtractor implements Function1 {
    public static final ValueExtractor instance = new ValueExtractor();

    @Override
    public final Object invoke(Object obj) {
        MatchResult match = (MatchResult) obj;
        OmniEditViewModel.Companion unused = OmniEditViewModel.Companion;
        Object proxyResult = PatchProxy.applyOneRefsWithListener(match, null, OmniEditViewModel.class, "58");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        Intrinsics.checkNotNullParameter(match, "it");
        // The whole matched text, not any capture group.
        String result = match.getValue();
        PatchProxy.onMethodExit(OmniEditViewModel.class, "58");
        return result;
    }
}

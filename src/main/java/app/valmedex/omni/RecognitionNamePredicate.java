/*
 * Shared, stateless predicate that is true only for an argument whose name is exactly
 * "omniRecognition". A non-marker PatchProxy result replaces the comparison and is returned as the
 * Boolean answer.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexArgument;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecognitionNamePredicate implements Function1 {
    public static final RecognitionNamePredicate instance = new RecognitionNamePredicate();

    @Override
    public final Object invoke(Object obj) {
        ValmeDexArgument argument = (ValmeDexArgument) obj;
        OmniEditViewModel.Companion unused = OmniEditViewModel.Companion;
        Object proxyResult = PatchProxy.applyOneRefsWithListener(argument, null, OmniEditViewModel.class, "59");
        if (proxyResult != PatchProxyResult.class) {
            return ((Boolean) proxyResult).booleanValue();
        }
        Intrinsics.checkNotNullParameter(argument, "it");
        // Case-sensitive comparison; an argument with a null name gives false.
        boolean result = Intrinsics.areEqual(argument.getName(), "omniRecognition");
        PatchProxy.onMethodExit(OmniEditViewModel.class, "59");
        return result;
    }
}

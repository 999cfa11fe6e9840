package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexArgument;
import yi2.l_2;
import zi2.l0_2;

/**
 * Shared, stateless predicate that is true when an argument is named "omniRecognition". A patch
 * result, when present, takes precedence.
 */
public final class RecognitionNamePredicate implements l_2 {
    public static final RecognitionNamePredicate instance = new RecognitionNamePredicate();

    @Override
    public final Object invoke(Object obj) {
        ValmeDexArgument argument = (ValmeDexArgument) obj;
        OmniViewModel.Companion unused = OmniViewModel.Companion;
        Object proxyResult = PatchProxy.applyOneRefsWithListener(argument, null, OmniViewModel.class, "59");
        if (proxyResult != PatchProxyResult.class) {
            return ((Boolean) proxyResult).booleanValue();
        }
        l0_2.p(argument, "it");
        boolean result = l0_2.g(argument.getName(), "omniRecognition");
        PatchProxy.onMethodExit(OmniViewModel.class, "59");
        return result;
    }
}

package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import nj2.n_2;
import yi2.l_2;
import zi2.l0_2;

/**
 * Shared, stateless mapper that returns the value string of the given match. If a patch returns a
 * result, that string is used instead.
 */
public final class ValueExtractor implements l_2 {
    public static final ValueExtractor instance = new ValueExtractor();

    @Override
    public final Object invoke(Object obj) {
        n_2 match = (n_2) obj;
        OmniViewModel.Companion unused = OmniViewModel.Companion;
        Object proxyResult = PatchProxy.applyOneRefsWithListener(match, null, OmniViewModel.class, "58");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        l0_2.p(match, "it");
        String result = match.getValue();
        PatchProxy.onMethodExit(OmniViewModel.class, "58");
        return result;
    }
}

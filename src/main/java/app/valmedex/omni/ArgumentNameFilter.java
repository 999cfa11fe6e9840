package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexArgument;
import yi2.l_2;
import zi2.l0_2;

/**
 * Predicate that is true when an argument's name equals targetName. The name is fixed at
 * construction, so each instance matches one argument name.
 */
public final class ArgumentNameFilter implements l_2 {
    public final String targetName;

    @Override
    public final Object invoke(Object obj) {
        String str = this.targetName;
        ValmeDexArgument argument = (ValmeDexArgument) obj;
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(str, argument, null, OmniViewModel.class, "39");
        if (proxyResult != PatchProxyResult.class) {
            return ((Boolean) proxyResult).booleanValue();
        }
        l0_2.p(argument, "it");
        boolean result = l0_2.g(argument.getName(), str);
        PatchProxy.onMethodExit(OmniViewModel.class, "39");
        return result;
    }

    public ArgumentNameFilter(String str) {
        this.targetName = str;
    }
}

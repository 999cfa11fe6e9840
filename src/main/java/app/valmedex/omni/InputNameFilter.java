package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexTaskInput;
import yi2.l_2;
import zi2.l0_2;

/**
 * Predicate that is true when a task input's name equals targetName. AssetsChangedConsumer builds
 * one per mask input name, such as "doodle_cat".
 */
public final class InputNameFilter implements l_2 {
    public final String targetName;

    @Override
    public final Object invoke(Object obj) {
        String str = this.targetName;
        ValmeDexTaskInput input = (ValmeDexTaskInput) obj;
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(str, input, null, AssetsChangedConsumer.class, "2");
        if (proxyResult != PatchProxyResult.class) {
            return ((Boolean) proxyResult).booleanValue();
        }
        l0_2.p(input, "it");
        boolean result = l0_2.g(input.getName(), str);
        PatchProxy.onMethodExit(AssetsChangedConsumer.class, "2");
        return result;
    }

    public InputNameFilter(String str) {
        this.targetName = str;
    }
}

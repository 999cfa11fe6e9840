/*
 * Predicate that is true when a task input's name equals the name given at construction, with a
 * null-safe comparison. AssetsChangedConsumer passes it to removeAll to drop earlier
 * "doodle_<item>" inputs before adding a new one.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexTaskInput;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InputNameFilter implements Function1 {
    public final String targetName;

    @Override
    public final Object invoke(Object obj) {
        String str = this.targetName;
        ValmeDexTaskInput input = (ValmeDexTaskInput) obj;
        // A non-marker PatchProxy result replaces the comparison below.
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(str, input, null, AssetsChangedConsumer.class, "2");
        if (proxyResult != PatchProxyResult.class) {
            return ((Boolean) proxyResult).booleanValue();
        }
        Intrinsics.checkNotNullParameter(input, "it");
        boolean result = Intrinsics.areEqual(input.getName(), str);
        PatchProxy.onMethodExit(AssetsChangedConsumer.class, "2");
        return result;
    }

    public InputNameFilter(String targetName) {
        this.targetName = targetName;
    }
}

/*
 * Predicate that is true when an argument's name equals the name given at construction; the
 * comparison is null-safe, so a null target matches an argument whose name is null.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexArgument;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArgumentNameFilter implements Function1 {
    public final String targetName;

    @Override
    public final Object invoke(Object obj) {
        String str = this.targetName;
        ValmeDexArgument argument = (ValmeDexArgument) obj;
        // A non-marker PatchProxy result replaces the comparison below.
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(str, argument, null, OmniEditViewModel.class, "39");
        if (proxyResult != PatchProxyResult.class) {
            return ((Boolean) proxyResult).booleanValue();
        }
        Intrinsics.checkNotNullParameter(argument, "it");
        boolean result = Intrinsics.areEqual(argument.getName(), str);
        PatchProxy.onMethodExit(OmniEditViewModel.class, "39");
        return result;
    }

    public ArgumentNameFilter(String targetName) {
        this.targetName = targetName;
    }
}

/*
 * Kotlin one-argument predicate that reports, as a boxed Boolean, whether a ValmeDexArgument's
 * name equals the name captured at construction.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexArgument;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NameMatchPredicate implements Function1 {
    public final String expectedName;

    public NameMatchPredicate(String expectedName) {
        this.expectedName = expectedName;
    }

    @Override
    public final Object invoke(Object obj) {
        String expectedName = this.expectedName;
        ValmeDexArgument argument = (ValmeDexArgument) obj;
        Object result = PatchProxy.applyTwoRefsWithListener(expectedName, argument, null, NameMatchPredicate.class, "43");
        boolean matches;
        // A patch result other than the PatchProxyResult.class marker replaces the check.
        // Otherwise the argument must be non-null, and areEqual treats two nulls as equal, so a
        // null expectedName matches an argument whose name is null.
        if (result != PatchProxyResult.class) {
            matches = (Boolean) result;
        } else {
            Intrinsics.checkNotNullParameter(argument, "it");
            matches = Intrinsics.areEqual(argument.getName(), expectedName);
            PatchProxy.onMethodExit(NameMatchPredicate.class, "43");
        }
        return matches;
    }
}

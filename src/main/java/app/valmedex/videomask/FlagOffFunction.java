/*
 * Kotlin Function1 singleton that clears the mask-add flag on a VideoEditItemUiData, unless a
 * PatchProxy hook supplies the Unit result instead.
 */
package app.valmedex.videomask;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FlagOffFunction implements Function1 {
    public static final FlagOffFunction INSTANCE = new FlagOffFunction();

    // Clears the mask-add flag of the given item unless a Robust patch supplies the result.
    @Override
    public final Object invoke(Object o) {
        VideoEditItemUiData item = (VideoEditItemUiData) o;
        Object patchResult = PatchProxy.applyOneRefsWithListener(item, null, FlagOffFunction.class, "2");
        Unit result;
        // PatchProxyResult.class is the sentinel for "no hook handled the call". Any other value
        // is returned as the result.
        if (patchResult != PatchProxyResult.class) {
            result = (Unit) patchResult;
        } else {
            Intrinsics.checkNotNullParameter(item, "it");
            item.setMaskAddType(false);
            result = Unit.INSTANCE;
            // onMethodExit is reported only on the path that actually ran the body.
            PatchProxy.onMethodExit(FlagOffFunction.class, "2");
        }
        return result;
    }
}

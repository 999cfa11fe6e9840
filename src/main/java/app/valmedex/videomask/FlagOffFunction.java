package app.valmedex.videomask;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import yi2.l_2;
import zh2.b2_2;
import zi2.l0_2;

public final class FlagOffFunction implements l_2 {
    public static final FlagOffFunction INSTANCE = new FlagOffFunction();

    // Clears the mask-add flag of the given item unless a Robust patch supplies the result.
    @Override
    public final Object invoke(Object o) {
        VideoEditItemUiData item = (VideoEditItemUiData) o;
        // A result other than PatchProxyResult.class means a patch handled the call, so the item
        // is left untouched and that result is returned.
        Object patchResult = PatchProxy.applyOneRefsWithListener(item, null, ToggleTag.class, "2");
        b2_2 result;
        if (patchResult != PatchProxyResult.class) {
            result = (b2_2) patchResult;
        } else {
            l0_2.p(item, "it");
            item.setMaskAddType(false);
            result = b2_2.a;
            PatchProxy.onMethodExit(ToggleTag.class, "2");
        }
        return result;
    }
}

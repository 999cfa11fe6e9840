package app.valmedex.videomask;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless shared ui-data updater that flips the play flag. It runs after ChangePlayStatusAction
 * is sent, so the sent value and the flipped flag agree.
 */
public final class ToggleGestureAction implements Function1 {
    public static final ToggleGestureAction INSTANCE = new ToggleGestureAction();

    @Override
    public final Object invoke(Object obj) {
        VideoEditItemUiData uiData = (VideoEditItemUiData) obj;
        Object result = PatchProxy.applyOneRefsWithListener(uiData, null, ToggleGestureAction.class, "2");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(uiData, "it");
            uiData.setPlay(!uiData.getIsPlay());
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ToggleGestureAction.class, "2");
        }
        return unit;
    }
}

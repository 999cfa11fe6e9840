/*
 * Singleton updater passed as updateUi(ShowAction.INSTANCE) by MaskVideoComponent's toggle
 * listener.
 */
package app.valmedex.videomask;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless shared ui-data updater that turns add mode on. It pairs with
 * ChangeEditTypeAction(true), after which updateUi dims clear/delete to 0.5.
 */
public final class ShowAction implements Function1 {
    public static final ShowAction INSTANCE = new ShowAction();

    @Override
    public final Object invoke(Object obj) {
        VideoEditItemUiData uiData = (VideoEditItemUiData) obj;
        Object result = PatchProxy.applyOneRefsWithListener(uiData, null, ShowAction.class, "2");
        Unit unit;
        // A non-sentinel PatchProxy result is returned as the Unit and the flag is left untouched.
        // Otherwise checkNotNullParameter throws on null ui data before setMaskAddType runs, and
        // onMethodExit is reported only on that path.
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(uiData, "it");
            uiData.setMaskAddType(true);
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ShowAction.class, "2");
        }
        return unit;
    }
}

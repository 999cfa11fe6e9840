package app.error2;

import app.valmedex.ValmeDexErrorKt;

import app.upload2.TitleBarViewModel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a stored error to the TitleBarViewModel.TitleBarState passed to invoke.
 */
public final class ErrorDispatcher implements kotlin.jvm.functions.Function1 {
    public final Throwable error;

    /**
     * obj must be a TitleBarViewModel.TitleBarState, or the cast fails. The title gives way to
     * the error message, shown with the state's retry button. When the PatchProxy call returns anything other than
     * PatchProxyResult.class, that value is returned and the state is left as it was.
     */
    @Override
    public final Object invoke(Object obj) {
        Throwable error = this.error;
        TitleBarViewModel.TitleBarState state = (TitleBarViewModel.TitleBarState) obj;
        Object result = PatchProxy.applyTwoRefsWithListener(error, state, null, ValmeDexImageReferenceAreaViewModel.class, "2");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(state, "data");
            state.setShowTitle(false);
            Intrinsics.checkNotNull(error);
            state.setSubtitle(ValmeDexErrorKt.getErrorMessageOrDefault$default(error, null, 1, null));
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "2");
        }
        return unit;
    }

    public ErrorDispatcher(Throwable th) {
        this.error = th;
    }
}

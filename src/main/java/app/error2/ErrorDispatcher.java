package app.error2;

import app.valmedex.ValmeDexErrorKt;

import app.upload2.TitleBarViewModel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imgreferarea.ImgReferArea$ErrorHandler;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Applies a stored error to the TitleBarViewModel.TitleBarState passed to invoke.
 */
public final class ErrorDispatcher implements yi2.l_2 {
    public final Throwable error;

    /**
     * obj must be a TitleBarViewModel.TitleBarState, or the cast fails. Loading is switched off
     * before the error message is set. When the PatchProxy call returns anything other than
     * PatchProxyResult.class, that value is returned and the state is left as it was.
     */
    @Override
    public final Object invoke(Object obj) {
        Throwable error = this.error;
        TitleBarViewModel.TitleBarState state = (TitleBarViewModel.TitleBarState) obj;
        Object result = PatchProxy.applyTwoRefsWithListener(error, state, null, ImgReferArea$ErrorHandler.class, "2");
        b2_2 unit;
        if (result != PatchProxyResult.class) {
            unit = (b2_2) result;
        } else {
            l0_2.p(state, "data");
            state.setLoading(false);
            l0_2.m(error);
            state.setErrorMessage(ValmeDexErrorKt.getErrorMessage$default(error, null, 1, null));
            unit = b2_2.a;
            PatchProxy.onMethodExit(ImgReferArea$ErrorHandler.class, "2");
        }
        return unit;
    }

    public ErrorDispatcher(Throwable th) {
        this.error = th;
    }
}

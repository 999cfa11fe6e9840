/*
 * Reports the end of a share flow. Unless the PatchProxy hook supplies a result, it calls
 * onComplete on the optional callback and returns Unit.
 */
package app.share3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareDismissAction implements Function0 {
    public final ShareCallback callback;

    @Override
    public final Object invoke() {
        ShareCallback callback = this.callback;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(callback, null, ValmeDexShareUtil.class, "57");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyOneRefsWithListener;
        }
        // A null callback is allowed; the method then returns Unit with no other effect.
        if (callback != null) {
            callback.onComplete();
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexShareUtil.class, "57");
        return unit;
    }

    public ShareDismissAction(ShareCallback callback) {

        this.callback = callback;
    }


}

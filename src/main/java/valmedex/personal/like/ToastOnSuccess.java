/*
 * Receives the mapped block response on the main thread. It shows a toast built from a fixed
 * string resource only when the status equals 200; any other status, or an interception, returns
 * without showing anything.
 */
package valmedex.personal.like;

import com.kwai.robust.PatchProxy;

import app.context.AppContextHolder;
import valmedex.model.BlockBean;
import app.feed.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ToastOnSuccess<T> implements io.reactivex.functions.Consumer {
    /**
     * The consumer keeps no state, so this one shared instance serves every block request.
     */
    public static final ToastOnSuccess INSTANCE = new ToastOnSuccess<>();

    @Override
    public void accept(Object o) {
        // A response that is not a BlockBean throws ClassCastException.
        BlockBean blockBean = (BlockBean) o;
        if (PatchProxy.applyVoidOneRefs(blockBean, this, ToastOnSuccess.class, "1") || blockBean.getStatus() != 200) {
            return;
        }

        ToastHelper toastHelper = ToastHelper.INSTANCE;
        String string = AppContextHolder.getAppContext().getString(2131846191);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        toastHelper.showErrorToast(string);
    }
}

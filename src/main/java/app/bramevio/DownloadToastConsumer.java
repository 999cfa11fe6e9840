/*
 * Stateless RxJava consumer, shared through INSTANCE, that turns a Boolean download result into a
 * toast. True shows the download_result message through ToastHelper, and false shows a
 * failure-styled ToastUtil toast.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;

import app.exception.AppContext;
import app.insets.ToastHelper;
import app.toast2.ToastUtil;

public final class DownloadToastConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * The class holds no fields, so one shared instance serves every subscription.
     */
    public static final DownloadToastConsumer INSTANCE = new DownloadToastConsumer<>();

    @Override
    public void accept(Object o) {
        Boolean success = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(success, this, DownloadToastConsumer.class, "1")) {
            return;
        }
        if (success) {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            String string = AppContext.string(R.string.download_result);
            toastHelper.showToast(string);
        } else {
            ToastUtil.show(R.style.download_failure_toast, AppContext.string(R.string.download_success_reason));
        }
    }
}

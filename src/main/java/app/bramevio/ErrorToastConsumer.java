/*
 * Shows a fixed download-failure toast, styled with download_failure_toast, for any value it
 * receives; the value is never read, so one shared instance serves every subscriber.
 */
package app.bramevio;

import app.exception.AppContext;
import com.kwai.robust.PatchProxy;
import app.toast2.ToastUtil;

public final class ErrorToastConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorToastConsumer instance = new ErrorToastConsumer();

    @Override
    public final void accept(Object obj) {
        if (PatchProxy.applyVoidOneRefs(obj, this, ErrorToastConsumer.class, "1")) {
            return;
        }
        ToastUtil.show(R.style.download_failure_toast, AppContext.getString(R.string.download_failure_reason));
    }
}

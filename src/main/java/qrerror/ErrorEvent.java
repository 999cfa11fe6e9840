package qrerror;

import android.text.TextUtils;

import app.toast2.ToastUtil;
import qrrequest.ResolverConfig;
import qrresult.ErrorInfo;

/**
 * A resolver's failure for the scanned code, run on the main thread: shows the error's message
 * when the error is to be shown.
 */
public class ErrorEvent implements Runnable {
    public final ResolverConfig request;
    public final ErrorInfo errorInfo;

    public ErrorEvent(ResolverConfig request, ErrorInfo errorInfo) {
        this.request = request;
        this.errorInfo = errorInfo;
    }

    @Override
    public void run() {
        if (errorInfo.showError && !TextUtils.isEmpty(errorInfo.message)) {
            ToastUtil.show(2131887154, errorInfo.message);
        }
    }
}

/*
 * Runnable that delivers a preview error result and its exception to a RetryStartPreviewHelper's
 * listener when run.
 */
package app.camera2;

import com.kwai.camerasdk.ErrorCode;

public class PreviewErrorNotifier implements Runnable {
    public final RetryStartPreviewHelper helper;
    public final ErrorCode.Result result;
    public final Exception exception;

    @Override
    public void run() {
        // The listener is read when the task runs, not when it is built, so a listener cleared in
        // between receives nothing.
        if (helper.listener != null) {
            helper.listener.onPreviewError(result, exception);
        }
    }

    public PreviewErrorNotifier(RetryStartPreviewHelper helper,
                            ErrorCode.Result result, Exception exception) {
        this.helper = helper;
        this.result = result;
        this.exception = exception;
    }
}

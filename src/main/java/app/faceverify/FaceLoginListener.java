/*
 * First stage of SDK face verification. When the SDK reports login success, this listener starts
 * verification on the reporter's activity and hands the result to a FaceVerifyResultListener that
 * shares the same callback, order and checker flag. When login fails, it reports code 412 with the
 * SDK error's code, reason and desc, plus the order number, to the callback, and logs the same
 * failure.
 */
package app.faceverify;

import android.os.SystemClock;

import verifyreport.ResultReporter;

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

import verifymodel.FaceResultRecord;
import verifymodel.FaceVerifyRequest;

public class FaceLoginListener implements WbCloudFaceVerifyLoginListener {
    public final boolean checker;
    public final ResultReporter callback;
    public final FaceErrorReporter reporter;
    public final FaceVerifyRequest.OrderInfo order;


    public FaceLoginListener(FaceErrorReporter reporter,
                             ResultReporter callback,
                             FaceVerifyRequest.OrderInfo order,
                             boolean checker) {
        this.reporter = reporter;
        this.callback = callback;
        this.order = order;
        this.checker = checker;
    }

    @Override
    public void onLoginSuccess() {
        // This listener is passed to the result stage so that the later stage can reach its
        // reporter for logging.
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(
                reporter.activity,
                new FaceVerifyResultListener(
                        this, callback, order, checker));
    }

    @Override
    public void onLoginFailed(WbFaceError error) {
        // Nothing is reported or logged when there is no callback or the SDK gives no error
        // object.
        if (callback != null && error != null) {
            callback.reportFailure(
                    412,
                    new FaceResultRecord(
                            order.mOrderNo,
                            -1,
                            "WBCloud",
                            null,
                            error.getCode(),
                            error.getReason(),
                            null,
                            error.getDesc(),
                            "v6.3.0"),
                    SystemClock.elapsedRealtime());
            String errorMsg = "onLoginFailed error:" + reporter.describeError(error);
            reporter.logFailure(errorMsg, checker, 412);
        }
    }
}

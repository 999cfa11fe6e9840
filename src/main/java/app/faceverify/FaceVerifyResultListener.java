/*
 * Final stage of face verification: it receives the SDK result and, when a callback is present,
 * sends one report to the ResultReporter and writes one log line. A success becomes reportSuccess
 * with the order number, sign, live rate and similarity from the result. A failure becomes
 * reportFailure, with the code chosen by case: -1 when the result is null, 0 for code "41000" in
 * the compare-server domain, and 427 for any other failure. Every report carries
 * SystemClock.elapsedRealtime(). The reporter used for logging comes from the FaceLoginListener
 * that created this listener.
 */
package app.faceverify;

import android.os.SystemClock;

import verifyreport.ResultReporter;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

import verifymodel.FaceResultRecord;
import verifymodel.FaceVerifyRequest;

import java.util.Objects;

import app.facerecognition.FaceLogger;

public final class FaceVerifyResultListener implements WbCloudFaceVerifyResultListener {
    public final FaceVerifyRequest.OrderInfo order;
    public final boolean checker;
    public final FaceLoginListener loginListener;
    public final ResultReporter resultCallback;


    public FaceVerifyResultListener(
            FaceLoginListener loginListener,
            ResultReporter resultCallback,
            FaceVerifyRequest.OrderInfo order,
            boolean checker) {
        this.loginListener = loginListener;
        this.resultCallback = resultCallback;
        this.order = order;
        this.checker = checker;
    }

    @Override
    public final void onFinish(WbFaceVerifyResult wbFaceVerifyResult) {
        // The fields are copied into locals, and requireNonNull makes a missing login listener
        // fail at once, before any branch reaches its reporter.
        FaceLoginListener loginListener = this.loginListener;
        ResultReporter resultCallback = this.resultCallback;
        FaceVerifyRequest.OrderInfo order = this.order;
        boolean checker = this.checker;
        Objects.requireNonNull(loginListener);
        // Without a callback the result is dropped: nothing is reported and nothing is logged.
        if (resultCallback != null) {
            // A null result is reported with code -1 and a record holding the fixed string "K4001"
            // and a message, yet it is logged with code 427.
            if (wbFaceVerifyResult == null) {
                resultCallback.reportFailure(
                        -1,
                        new FaceResultRecord(
                                order.mOrderNo,
                                -1,
                                "WBCloud",
                                null,
                                null,
                                "K4001",
                                "wbFaceVerifyResult is null",
                                null,
                                "v6.3.0"),
                        SystemClock.elapsedRealtime());
                loginListener.reporter.logFailure("wbFaceVerifyResult is null", checker, 427);
            } else if (wbFaceVerifyResult.isSuccess()) {
                // The success record takes its order number from the SDK result rather than from
                // order.mOrderNo, and it uses a different constructor with 1 where the failure
                // records use -1.
                resultCallback.reportSuccess(
                        new FaceResultRecord(
                                1,
                                "WBCloud",
                                wbFaceVerifyResult.getOrderNo(),
                                wbFaceVerifyResult.getSign(),
                                wbFaceVerifyResult.getLiveRate(),
                                wbFaceVerifyResult.getSimilarity(),
                                "v6.3.0"),
                        SystemClock.elapsedRealtime());
                Objects.requireNonNull(loginListener.reporter);
                FaceLogger.logInfo(
                        "performFaceRecognitionEventSuccess : errorCode: "
                                + 1
                                + ", event: "
                                + (checker
                                ? "face_recognition_webank_checker_event"
                                : "face_recognition_webank_event"));
            } else {
                WbFaceError wbFaceError = wbFaceVerifyResult.getError();
                // Only the exact pair of domain "WBFaceErrorDomainCompareServer" and code "41000"
                // takes this branch, which reports code 0 and logs "user cancel". Any other domain
                // or code, and a null error, fall through to the 427 branch below.
                if (wbFaceError != null
                        && wbFaceError.getDomain().equals("WBFaceErrorDomainCompareServer")
                        && wbFaceError.getCode().equals("41000")) {
                    resultCallback.reportFailure(
                            0,
                            new FaceResultRecord(
                                    order.mOrderNo,
                                    -1,
                                    "WBCloud",
                                    wbFaceError.getDomain(),
                                    wbFaceError.getDesc(),
                                    wbFaceError.getReason(),
                                    wbFaceError.getReason(),
                                    wbFaceError.getCode(),
                                    "v6.3.0"),
                            SystemClock.elapsedRealtime());
                    loginListener.reporter.logFailure("user cancel", checker, 0);
                } else {
                    String string;
                    // When an error exists, the message is "wbFaceVerifyResult fail:" followed by
                    // the describeError text with code, reason and desc. Without one it is the
                    // fixed "face verify error".
                    if (wbFaceError != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("wbFaceVerifyResult fail:");
                        sb.append(loginListener.reporter.describeError(wbFaceError));
                        string = sb.toString();
                    } else {
                        string = "face verify error";
                    }
                    // Both branches report 427. With an error, the record carries the error's
                    // domain, desc, reason and code; without one, it carries "K4001" and the
                    // fallback message in their place.
                    if (wbFaceError != null) {
                        resultCallback.reportFailure(
                                427,
                                new FaceResultRecord(
                                        order.mOrderNo,
                                        -1,
                                        "WBCloud",
                                        wbFaceError.getDomain(),
                                        wbFaceError.getDesc(),
                                        wbFaceError.getReason(),
                                        wbFaceError.getReason(),
                                        wbFaceError.getCode(),
                                        "v6.3.0"),
                                SystemClock.elapsedRealtime());
                    } else {
                        resultCallback.reportFailure(
                                427,
                                new FaceResultRecord(
                                        order.mOrderNo,
                                        -1,
                                        "WBCloud",
                                        null,
                                        null,
                                        "K4001",
                                        string,
                                        null,
                                        "v6.3.0"),
                                SystemClock.elapsedRealtime());
                    }
                    // Logged once after the report, using the same message built above.
                    loginListener.reporter.logFailure(string, checker, 427);
                }
            }
        }
    }
}

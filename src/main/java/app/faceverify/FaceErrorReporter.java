/*
 * Keeps the activity that starts face verification, and formats and logs failures. describeError
 * turns an SDK error into a "code, reason, desc" string. logFailure writes one FaceLogger line
 * with the message, the result code and an event name chosen by the checker flag.
 */
package app.faceverify;

import android.app.Activity;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

import app.facerecognition.FaceLogger;

public final class FaceErrorReporter {

    public final Activity activity;

    public FaceErrorReporter(Activity activity) {
        this.activity = activity;
    }


    /**
     * When checker is true, the log line names the checker event; when it is false, it names the
     * plain event.
     */
    public void logFailure(String errorMsg, boolean checker, int errorCode) {
        FaceLogger
                .logInfo("performFaceRecognitionEventFail : errorMsg = "
                        + errorMsg
                        + ", result = "
                        + errorCode
                        + ", event: "
                        + (checker
                        ? "face_recognition_webank_checker_event"
                        : "face_recognition_webank_event"));
    }


    public String describeError(@androidx.annotation.NonNull WbFaceError error) {
        StringBuilder sb = new StringBuilder();
        sb.append("code = ");
        sb.append(error.getCode());
        sb.append(", reason = ");
        sb.append(error.getReason());
        sb.append(", desc = ");
        sb.append(error.getDesc());
        return sb.toString();
    }
}

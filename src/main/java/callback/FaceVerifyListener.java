package callback;

import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import analytics.FaceRecognitionReporter;
import app.facerecognition.FaceLogger;
import authcallback.RequestCallback;
import authcallback.StartCallback;
import model.BiometricReportData;
import model.FaceRecognitionEvent;

/**
 * Hears one biometric check of a biz (type 1 enable, 2 evaluate, 3 disable): its start, its
 * success with the result fields, or its failure, which is shown as a toast unless the check is
 * quiet. Success and failure are reported with the time the check took. A request callback of the
 * auth API: a flow that ends with a plain step (start) ends in success.
 */
public class FaceVerifyListener implements RequestCallback, StartCallback {
    public final String bizName;
    public final FragmentActivity activity;
    public final int type;
    public final boolean quiet;
    public long startTime;

    public FaceVerifyListener(String bizName, FragmentActivity activity, int type, boolean quiet) {
        this.bizName = bizName;
        this.activity = activity;
        this.type = type;
        this.quiet = quiet;
    }

    public void onStart() {
        startTime = SystemClock.elapsedRealtime();
        FaceLogger.logInfo("biometric check start, type " + type + ", biz " + bizName);
    }

    @Override
    public void onSuccess(HashMap<String, String> data) {
        report(1);
    }

    public void onFailed(int errorCode, String errorMsg) {
        report(errorCode);
        if (!quiet && activity != null && !TextUtils.isEmpty(errorMsg)) {
            activity.runOnUiThread(() -> Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show());
        }
        onFailure(errorCode, errorMsg);
    }

    /** The failure, for the flows that answer their page. */
    public void onFailure(int errorCode, String errorMsg) {
    }

    public void onEvent(FaceRecognitionEvent event) {
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        onFailed(errorCode, errorMsg);
    }

    @Override
    public void start() {
        onSuccess(new HashMap<>());
    }

    private void report(int result) {
        int time = startTime == 0 ? 0 : (int) (SystemClock.elapsedRealtime() - startTime);
        FaceRecognitionReporter.sendEventAsync("face_recognition", "VERIFY_LOCAL_BIOMETRIC",
                new BiometricReportData(type, result, time, bizName));
    }
}

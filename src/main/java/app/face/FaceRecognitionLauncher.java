/*
 * Sets up the web view layer, hands a FaceService from the service locator to the caller's
 * listener, and reports how long that took together with the business key.
 */
package app.face;

import android.app.Activity;

import com.velbeno.gifshow.webview.yoda.utils.YodaInitializer;

import androidx.annotation.NonNull;

import app.report3.ReportUtils;
import app.report3.TimestampHolder;

import app.context.AppContextHolder;

import service.ServiceLocator;

import java.util.HashMap;

public class FaceRecognitionLauncher {
    public static void startFaceRecognition(@NonNull Activity activity, @NonNull FaceSessionListener sessionListener, String bizNo) {
        YodaInitializer.initYoda(AppContextHolder.getApplication());

        TimestampHolder timestampHolder = new TimestampHolder();
        // The service is cast to FaceService, and onSession runs before the time is read.
        sessionListener.onSession((FaceService) ServiceLocator.getService(-1094585357));
        // Milliseconds from the holder's createdAt until onSession returned.
        long timeCost = System.currentTimeMillis() - timestampHolder.createdAt;

        HashMap<String, Object> reportData = new HashMap<>();
        reportData.put("bizKey", bizNo);
        reportData.put("timeCost", timeCost);
        reportData.put("type", 1);
        ReportUtils.submitReport(reportData, "FACE_RECOGNITION_LOAD", 1.0f);
    }
}

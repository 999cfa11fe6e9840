/*
 * Static entry points that pass face-recognition telemetry to TaskExecutor, so serialization and
 * logging run there instead of in the caller. Maps are wrapped in FaceRecognitionStringReport or
 * FaceRecognitionMapReport runnables, which log through logInfo. Serializable objects go through
 * sendEventAsync, which builds a CustomEvent named "ARCH_BASE" that carries the JSON and the key.
 * That event is handed to the event logger's registerCallback.
 */
package analytics;

import app.event.CommonParams2;
import app.event.CustomEvent;
import app.event.EventLogger;

import model.BiometricDeviceInfo;
import model.FaceRecognitionEvent;
import model.NfcResult;

import java.io.Serializable;
import java.util.Map;

import executor.TaskExecutor;

import app.utils.GsonUtil2;

import appconfig.AppConfigHolder;

public class FaceRecognitionReporter {

    public static void report(String key, FaceRecognitionEvent event) {
        // The "face_recognition" category fills sendEventAsync's session-id slot, so it becomes
        // the built event's session id.
        sendEventAsync("face_recognition", key, event);
    }

    public static void reportMap(String eventName, Map<String, Object> map) {
        TaskExecutor.execute(new FaceRecognitionStringReport(map, eventName));
    }

    /**
     * Logs the same way as reportMap; only the runnable class differs, and both runnables have the
     * same run body.
     */
    public static void reportMapDeferred(String eventName, Map<String, Object> map) {
        TaskExecutor.execute(new FaceRecognitionMapReport(map, eventName));
    }

    public static void reportDeviceInfo(BiometricDeviceInfo deviceInfo) {
        sendEventAsync("face_recognition", "BIOMETRIC_DEVICE_INFO", deviceInfo);
    }

    public static void reportNfcResult(NfcResult nfcResult) {
        sendEventAsync("face_recognition", "VERIFY_NFC_READ_RESULT", nfcResult);
    }

    public static void sendEvent(String sessionId, @androidx.annotation.NonNull String key, Serializable data) {
        EventLogger eventLogger = AppConfigHolder.INSTANCE.getEventLogger();
        // Null data, or no event logger at the moment the task runs, drops the event without
        // telling the caller.
        if (data != null && eventLogger != null) {
            String json = GsonUtil2.toJson(data);
            CustomEvent.CustomEventBuilder builder = CustomEvent.newBuilder();

            CommonParams2.CommonParamsBuilder commonParamsBuilder = CommonParams2.newBuilder();
            commonParamsBuilder.setSessionId(sessionId);
            CommonParams2 commonParams = commonParamsBuilder.build();
            builder.setCommonParams(commonParams);

            builder.setKey(key);
            builder.setData(json);
            builder.setName("ARCH_BASE");

            eventLogger.registerCallback(builder.build());
        }
    }

    public static void sendEventAsync(String sessionId, @androidx.annotation.NonNull String key, Serializable data) {
        TaskExecutor.execute(() -> sendEvent(sessionId, key, data));
    }

}

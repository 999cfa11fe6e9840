package com.veldavan.face.log;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

/**
 * Process-wide event recorder of the face module, reached through getInstance(). Events are a
 * level (1 verbose .. 4 error), a name and key/value string pairs; they go to the Android log,
 * tagged with the session of the verification they belong to (a new one at each init).
 */
public class RecordService {
    private static final String TAG = "RecordService";
    private static final RecordService s_instance = new RecordService();

    private String sessionId = "";

    public static RecordService getInstance() {
        return s_instance;
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public void recordEvent(int level, String name, String... keyValues) {
        StringBuilder sb = new StringBuilder(name);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        if (keyValues.length % 2 == 1) {
            sb.append(' ').append(keyValues[keyValues.length - 1]);
        }
        Log.println(level >= 4 ? Log.ERROR : level == 3 ? Log.WARN : level == 2 ? Log.INFO : Log.DEBUG, TAG, "[" + sessionId + "] " + sb.toString());
    }

    /** A new session for the app's package (the SDK's first init). */
    public void initSDK(Context context, String packageName) {
        sessionId = UUID.randomUUID().toString();
        recordEvent(2, "initSDK", "package", packageName);
    }

    /** A new session for the verification of the info cache. */
    public void init(Context context, String infoCache) {
        sessionId = UUID.randomUUID().toString();
        recordEvent(2, "verifyStart", "infoCache", String.valueOf(infoCache));
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Hands the recorded events on; they went to the log as they came. */
    public void reportLogs() {
        recordEvent(1, "reportLogs", "sessionId", sessionId);
    }

    /** The verification's session ended. */
    public void zimEnd() {
        recordEvent(2, "zimEnd", "sessionId", sessionId);
        sessionId = "";
    }

    public void recordException(Throwable t) {
        Log.e(TAG, "exception", t);
    }
}

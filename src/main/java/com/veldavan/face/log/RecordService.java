package com.veldavan.face.log;

import android.util.Log;

/**
 * Process-wide event recorder of the face module, reached through getInstance(). Events are a
 * level (1 verbose .. 4 error), a name and key/value string pairs; they go to the Android log.
 */
public class RecordService {
    private static final String TAG = "RecordService";
    private static final RecordService s_instance = new RecordService();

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
        Log.println(level >= 4 ? Log.ERROR : level == 3 ? Log.WARN : level == 2 ? Log.INFO : Log.DEBUG, TAG, sb.toString());
    }

    public void recordException(Throwable t) {
        Log.e(TAG, "exception", t);
    }
}

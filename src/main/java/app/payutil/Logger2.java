package app.payutil;

import android.util.Log;

import app.event.CommonParams2;

/**
 * The pay SDK's log: lines go to the device log under "KwaiPaySdk", and its reported events carry
 * the pay log's common params.
 */
public final class Logger2 {
    private static final String TAG = "KwaiPaySdk";

    private Logger2() {
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** The pay log's events are sent in full, in a session of their own. */
    public static CommonParams2 commonParams() {
        return CommonParams2.newBuilder().setSessionId("KwaiPaySdk").setSamplingRatio(1f).build();
    }
}

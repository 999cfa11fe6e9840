package qrlog;

import android.util.Log;

/**
 * The log of the QR code scan module. Each line goes to the system log under one tag, led by the
 * tag of the part that writes it.
 */
public final class QrLog {
    public static final String TAG = "QrCodeScan";

    private QrLog() {
    }

    public static void info(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }

    public static void warn(String tag, String message) {
        Log.w(TAG, tag + ": " + message);
    }

    public static void error(String tag, String message) {
        Log.e(TAG, tag + ": " + message);
    }
}

package app.qrcode.log;

import android.util.Log;

/**
 * Log of the QR code resolvers: each line goes to the system log under the caller's tag.
 */
public final class QRCodeLogger {

    private QRCodeLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}

package scanlog;

import app.qrcode.log.QRCodeLogger;

/**
 * Log of what a scanned code was handled as (the type: 3 a web address, 4 an unknown app string),
 * for a code picked from the album or scanned by the camera.
 */
public final class ScanResultReporter {
    private static final String TAG = "ScanResult";

    private ScanResultReporter() {
    }

    public static void reportFromAlbum(int type, String content) {
        QRCodeLogger.log(TAG, "album type=" + type + " content=" + content);
    }

    public static void reportFromScan(int type, String content) {
        QRCodeLogger.log(TAG, "scan type=" + type + " content=" + content);
    }
}

/*
 * Runs a one-off media scan of a single file path and reports back when done. startScan connects
 * to the system media scanner; once connected the file is scanned, and on completion the
 * connection is closed and the optional callback is fired. An empty or null path skips the scan
 * but still closes the connection and calls back.
 */
package album2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScannerConnection connection;
    public String filePath;
    public ScanCallback callback;

    public interface ScanCallback {
        void onScanFinished();
    }

    public MediaScanHelper(Context context, String filePath, ScanCallback scanCallback) {
        this.filePath = filePath;
        // Uses the application context so the scanner connection does not keep a reference to the
        // context that was passed in.
        this.connection = new MediaScannerConnection(context.getApplicationContext(), this);
        this.callback = scanCallback;
    }

    public void startScan() {
        this.connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // With an empty path no scan starts, so the connection is closed and the callback runs at once.
        if (!TextUtils.isEmpty(this.filePath)) {
            this.connection.scanFile(this.filePath, null);
        } else {
            onScanCompleted(this.filePath, null);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting before the callback frees the scanner connection even if the callback
        // throws.
        this.connection.disconnect();
        ScanCallback scanCallback = this.callback;
        if (scanCallback != null) {
            scanCallback.onScanFinished();
        }
    }
}

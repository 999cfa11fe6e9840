/*
 * Uploads a list of byte arrays as one gzip-compressed POST over HttpURLConnection and reports the
 * outcome as an UploadResult. The arrays are joined in list order into one buffer and written
 * through the gzip stream, and the HTTP status decides success. Failures are caught rather than
 * thrown, and errorCode records the stage reached so that the result shows where the upload
 * stopped.
 */
package upload;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.zip.GZIPOutputStream;

import tracker.UploadConfig;

public final class HttpUrlConnectionUploader<T> implements Uploader<T> {
    public final UploadConfig reporter;
    /**
     * Always true because it is final and set here, so both the gzip header and the gzip stream
     * wrapping below always apply.
     */
    public final boolean gzipEnabled = true;

    @Override
    public UploadResult upload(ArrayList bytesList) {
        // Reported code tells which stage of the upload failed
        int errorCode = -4;
        HttpURLConnection conn = null;
        OutputStream outputStream = null;
        try {
            URL url = new URL("https://tracker.example/api/spider");
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(5000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.addRequestProperty("Content-Type", "application/octet-stream; charset=utf-8");
            if (this.gzipEnabled) {
                conn.setRequestProperty("Content-Encoding", "gzip");
            }
            conn.connect();
            // The -4 code covered opening, configuring and connecting. From here on, a failure is
            // reported as -2, the body-writing stage.
            errorCode = -2;
            outputStream = conn.getOutputStream();
            if (this.gzipEnabled) {
                outputStream = new GZIPOutputStream(outputStream);
            }
            // A null reporter throws here and is reported as -2, before any bytes are sent.
            Objects.requireNonNull(this.reporter);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Iterator iterator = bytesList.iterator();
            while (iterator.hasNext()) {
                // Each element is cast to byte[], so an element of any other type fails and is
                // reported as -2.
                stream.write((byte[]) iterator.next());
            }
            outputStream.write(stream.toByteArray());
            outputStream.flush();
            // Closing the gzip stream writes its trailer before the response is read.
            outputStream.close();
            // From here on, -1 marks a failure while reading the response.
            errorCode = -1;

            int code = conn.getResponseCode();
            String message = conn.getResponseMessage();
            conn.disconnect();

            UploadResult result = new UploadResult();
            // Any 2xx status counts as success, so 204 passes and 304 fails. The status and
            // message are kept either way.
            if (code >= 200 && code < 300) {
                result.success = true;
            } else {
                result.success = false;
            }
            result.code = code;
            result.errorMessage = message;
            return result;
        } catch (Throwable t) {
            return UploadResult.fromException(errorCode, t);
        } finally {
            // Cleanup runs on every path, including after a result has been returned.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public HttpUrlConnectionUploader(UploadConfig reporter) {
        this.reporter = reporter;
    }
}

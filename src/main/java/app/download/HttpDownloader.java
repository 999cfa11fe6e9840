/*
 * Downloads a URL over HttpURLConnection into a local file and can check its MD5. download simply
 * delegates to downloadTo. downloadTo rejects non-2xx responses and streams the body in 4 KiB
 * chunks while reporting percentage progress. It then closes the streams and compares the file's
 * MD5 with the expected value.
 */
package app.download;

import app.unzip.FileMd5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloader implements Downloader {

    @Override
    public void download(String id, int currentVersion, String path2, String path, String md5, ProgressListener listener) throws Exception {
        downloadTo(id, currentVersion, path2, path, md5, listener);
    }

    @Override
    public void downloadTo(String id, int currentVersion, String path2, String path, String md5, ProgressListener listener) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(path2).openConnection();
        int responseCode = conn.getResponseCode();
        if (!(responseCode >= 200 && responseCode < 300)) {
            throw new Exception(String.format("%d: %s", responseCode, conn.getResponseMessage()));
        }
        // getContentLength returns -1 when the length is unknown; progress is then not reported.
        long contentLength = conn.getContentLength();
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            is = conn.getInputStream();
            os = new FileOutputStream(file);
            long downloadLength = 0L;
            byte[] buffer = new byte[4 * 1024];
            int len;
            while (-1 != (len = is.read(buffer))) {
                os.write(buffer, 0, len);
                downloadLength += len;
                if (contentLength > 0 && listener != null) {
                    // Percentage of bytes received, e.g. 2048 of 8192 bytes gives 25; multiplying
                    // before dividing keeps integer precision.
                    listener.onProgress((int) (downloadLength * 100 / contentLength));
                }
            }
        } catch (Exception e) {
            // On a read or write failure, both streams and the connection are released before the
            // exception propagates.
            closeQuietly(is);
            closeQuietly(os);
            conn.disconnect();
            throw e;
        }
        try {
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            os.flush();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checked only after the output stream is closed, so the whole file is hashed; a null md5
        // skips verification.
        if (md5 != null) {
            String fileMD5;
            if (!md5.equals(fileMD5 = FileMd5Utils.getMd5(file))) {
                throw new Exception(String.format("Download %s, except md5 %s, but %s", path2, md5, fileMD5));
            }
        }
        try {
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes c if it is non-null, printing rather than rethrowing any close error.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

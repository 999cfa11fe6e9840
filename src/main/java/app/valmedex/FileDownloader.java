/*
 * Downloads a URL into a file with one OkHttp client that every call shares. Missing parent
 * folders are made first, then the response body is streamed to disk. A non-2xx answer, a missing
 * body or an exception during the call or copy is logged and gives false.
 */
package app.valmedex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import com.velbeno.utility.KLogger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking download of a URL into a file (call it off the main thread). Answers whether the whole
 * file was written.
 */
public final class FileDownloader {
    public static final FileDownloader INSTANCE = new FileDownloader();

    private final OkHttpClient client = new OkHttpClient();

    private FileDownloader() {
    }

    public final boolean download(String url, File file) {
        if (url == null || url.isEmpty() || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        // A parent folder that cannot be made is not checked here; it shows up when the file is
        // opened, as an exception caught below.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Request request = new Request.Builder().url(url).build();
        // The try-with-resources closes the response, which releases its connection, on every
        // return path.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            // Only 2xx codes count; a 404, for example, is logged with its code and the URL and
            // gives false.
            if (!response.isSuccessful() || body == null) {
                KLogger.error("FileDownloader", "download fail: " + response.code() + " " + url);
                return false;
            }
            try (InputStream input = body.byteStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                // FileOutputStream truncates any file already there.
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            }
            return true;
        } catch (Exception e) {
            // I/O or call errors are logged with the URL and the throwable instead of being thrown
            // to the caller.
            KLogger.error("FileDownloader", "download fail: " + url, e);
            return false;
        }
    }
}

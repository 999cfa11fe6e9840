package com.kwai.framework.network.util;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking HTTP download of one URL into a file. The body is written to a ".tmp" file beside the
 * target and renamed when complete, so a failed download leaves no partial target file.
 */
public final class HttpDownloadUtil {

    /** Told of the bytes written so far and the body length (-1 when unknown). */
    public interface DownloadListener {
        void onProgress(long downloaded, long total);
    }

    private HttpDownloadUtil() {
    }

    public static void download(String url, File file, @Nullable DownloadListener listener, int timeoutMs)
            throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder().url(url).build();
        File tmpFile = new File(file.getPath() + ".tmp");
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: HTTP " + response.code() + " " + url);
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long total = body.contentLength();
            long downloaded = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmpFile)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    if (listener != null) {
                        listener.onProgress(downloaded, total);
                    }
                }
            }
            if (file.exists() && !file.delete() || !tmpFile.renameTo(file)) {
                throw new IOException("cannot move download to " + file);
            }
        } finally {
            tmpFile.delete();
        }
    }
}

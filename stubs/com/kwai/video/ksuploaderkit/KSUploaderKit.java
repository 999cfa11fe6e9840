// Stands in for the maker's native upload SDK (com.kwai.video.ksuploaderkit), which no registry
// serves. Its own protocol runs in native code that is not here; this stand-in does the upload's
// work over HTTPS instead: it sends the file's bytes, with the upload token the app was issued, to
// the upload server the app named (KSUploaderKitNetManager's address, host:port), as POST
// /api/upload/file?token=...&mediaType=... whose body is the file in base64 (the backend stand-in
// reads request bodies as text), telling the listener the progress as the bytes go. The server
// answers {"result":1,"fileToken":...}: the upload finished with that file token and completes
// as Success; any other answer, or a file or server that can't be reached, completes as Fail with
// the server's result code (or -1) and its message. The upload runs on its own thread, as the
// native one does.
package com.kwai.video.ksuploaderkit;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ks.ksuploader.KSUploaderCloseReason;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Base64;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class KSUploaderKit {
    /** Bytes read from the file at a time: a multiple of 3, so each piece encodes to whole base64 groups. */
    private static final int PIECE = 48 * 1024;

    private final KSUploaderKitConfig config;
    private KSUploaderKitEventListener listener;

    public KSUploaderKit(Context context, KSUploaderKitConfig config) {
        this.config = config;
    }

    public void setEventListener(KSUploaderKitEventListener listener) {
        this.listener = listener;
    }

    public void startUpload() {
        String address = KSUploaderKitNetManager.getOnlineServerAddress();
        new Thread(() -> upload(address), "KSUploaderKit").start();
    }

    private void upload(String address) {
        File file = new File(config.filePath);
        HttpUrl url = HttpUrl.parse("https://" + address + "/api/upload/file");
        if (url == null || !file.isFile()) {
            complete(KSUploaderKitCommon.Status.Fail, -1,
                    url == null ? "no upload server at " + address : "no file at " + config.filePath);
            return;
        }
        Request request = new Request.Builder()
                .url(url.newBuilder().addQueryParameter("token", config.token)
                        .addQueryParameter("mediaType", config.mediaType.name()).build())
                .post(new FileBody(file))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            JsonElement answer = text.isEmpty() ? null : JsonParser.parseString(text);
            JsonObject reply = answer != null && answer.isJsonObject() ? answer.getAsJsonObject() : new JsonObject();
            int result = reply.has("result") ? reply.get("result").getAsInt() : -1;
            if (response.isSuccessful() && result == 1 && reply.has("fileToken")) {
                if (listener != null) {
                    listener.onUploadFinished(KSUploaderCloseReason.KSUploaderCloseReason_UploadSucceeded,
                            new UploadResponse(reply.get("fileToken").getAsString()));
                }
                complete(KSUploaderKitCommon.Status.Success, 0, "");
            } else {
                complete(KSUploaderKitCommon.Status.Fail, result,
                        reply.has("error_msg") ? reply.get("error_msg").getAsString() : "upload refused: HTTP " + response.code());
            }
        } catch (IOException | RuntimeException e) {
            complete(KSUploaderKitCommon.Status.Fail, -1, String.valueOf(e));
        }
    }

    private void complete(KSUploaderKitCommon.Status status, int code, String message) {
        if (listener != null) {
            listener.onStateChanged(status);
            listener.onComplete(status, code, message);
        }
    }

    /** The file in base64, written a piece at a time, each piece's progress told to the listener. */
    private final class FileBody extends RequestBody {
        private final File file;

        FileBody(File file) {
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("text/plain; charset=utf-8");
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            byte[] piece = new byte[PIECE];
            try (InputStream in = new FileInputStream(file)) {
                int filled;
                while ((filled = fill(in, piece)) > 0) {
                    sink.writeUtf8(Base64.getEncoder().encodeToString(Arrays.copyOf(piece, filled)));
                    sent += filled;
                    if (listener != null) {
                        listener.onProgress(total == 0 ? 1.0 : (double) sent / total);
                    }
                }
            }
        }

        /** Reads until the piece is full or the file ends; the count read. */
        private int fill(InputStream in, byte[] piece) throws IOException {
            int filled = 0;
            int read;
            while (filled < piece.length && (read = in.read(piece, filled, piece.length - filled)) > 0) {
                filled += read;
            }
            return filled;
        }
    }
}

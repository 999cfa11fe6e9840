/*
 * Uploads a list of byte arrays as one POST through OkHttp and turns each failure into an
 * UploadResult with a stage code instead of throwing. The steps run in order: join the arrays
 * (-2), build the body (-3), build the request to baseUrl plus the api path (-4), and execute the
 * call (-1). When LogOptFlag.logOptFlag is nonzero, each caught stack trace is also printed. The
 * client is built once in the constructor, with fixed timeouts and one interceptor.
 */
package upload;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.startup2.LogOptFlag;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import tracker.UploadConfig;

public final class OkHttpUploader<T> implements Uploader<T> {
    /**
     * Shared by every upload. The body is sent uncompressed, because this class has no gzip step.
     */
    public static final MediaType OCTET_STREAM_TYPE = MediaType.get("application/octet-stream; charset=utf-8");
    public final OkHttpClient client;
    /**
     * Ends with a slash because upload appends the path directly, with no separator.
     */
    public final String baseUrl;
    public final UploadConfig config;

    @Override
    public UploadResult upload(ArrayList bytesList) {
        byte[] bytes;
        try {
            Objects.requireNonNull(this.config);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Iterator iterator = bytesList.iterator();
            while (iterator.hasNext()) {
                stream.write((byte[]) iterator.next());
            }
            bytes = stream.toByteArray();
        } catch (Throwable t) {
            if (LogOptFlag.logOptFlag != 0) {
                t.printStackTrace();
            }
            // Here -2 means the list could not be joined, for example because config is null or an
            // element is not a byte[].
            return UploadResult.fromException(-2, t);
        }

        RequestBody body;
        try {
            body = RequestBody.create(OCTET_STREAM_TYPE, bytes);
        } catch (Throwable t) {
            if (LogOptFlag.logOptFlag != 0) {
                t.printStackTrace();
            }
            return UploadResult.fromException(-3, t);
        }

        Request request;
        try {
            request = new Request.Builder()
                    .url(this.baseUrl + "api/spider")
                    .post(body)
                    .build();
        } catch (Throwable t) {
            if (LogOptFlag.logOptFlag != 0) {
                t.printStackTrace();
            }
            // HttpUrlConnectionUploader uses -4 for a failure while setting up the connection, so
            // the code alone does not tell which uploader produced it.
            return UploadResult.fromException(-4, t);
        }

        Response response = null;
        try {
            response = this.client.newCall(request).execute();
            response.close();
            int code = response.code();
            String message = response.message();
            UploadResult result = new UploadResult();
            // A status from 200 through 299 counts as success, and the code and message are copied
            // either way.
            if (code >= 200 && code < 300) {
                result.success = true;
            } else {
                result.success = false;
            }
            result.code = code;
            result.errorMessage = message;
            return result;
        } catch (Throwable t) {
            if (LogOptFlag.logOptFlag != 0) {
                t.printStackTrace();
            }
            return UploadResult.fromException(-1, t);
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public OkHttpUploader(UploadConfig config) {
        this.baseUrl = "https://tracker.example/";
        this.config = config;
        // Connecting and writing each wait at most 5 seconds, and the whole call at most 10
        // seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .callTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS);
        // This application interceptor runs on every call made through this client.
        builder.addInterceptor(new com.xingin.xhssharesdk.f.b_2());
        this.client = builder.build();
    }
}

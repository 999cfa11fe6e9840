/*
 * Callable that POSTs a form to ApiConfig.baseUrl plus a path and maps the JSON reply to
 * UploadResultInfo. Each call builds a new OkHttpClient and executes the request synchronously,
 * blocking the calling thread. A status outside 200–299 throws, and a missing body yields null.
 */
package app.upload4;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class UploadTask<V> implements Callable {
    public final String path;
    public final FormBody formBody;

    public UploadTask(String path, FormBody formBody) {
        this.path = path;
        this.formBody = formBody;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        ApiConfig apiConfig = ApiConfig.INSTANCE;
        String path = this.path;
        FormBody formBody = this.formBody;
        Objects.requireNonNull(apiConfig);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        StringBuilder sb = new StringBuilder();
        String baseUrl = ApiConfig.baseUrl;
        // A null base URL falls back to a fixed default host; the path is appended with no
        // separator added, so it must carry its own leading slash.
        if (baseUrl == null) {
            baseUrl = "https://service.example";
        }
        sb.append(baseUrl);
        sb.append(path);
        Request request = builder.url(sb.toString()).post(formBody).build();
        Intrinsics.checkNotNullExpressionValue(request, "Request.Builder()\n      …(formBody)\n      .build()");
        Response response = okHttpClient.newCall(request).execute();
        UploadResultInfo uploadResultInfo = null;
        // Both the body and the response are closed with the failure attached, as a Kotlin "use" block does
        try {
            Intrinsics.checkNotNullExpressionValue(response, "response");
            // isSuccessful accepts codes 200–299; anything else, for example 404, throws with the
            // response in the message.
            if (!response.isSuccessful()) {
                throw new Exception("upload failed, response=" + response);
            }
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    // body.string() reads the whole body into memory; malformed JSON makes Gson
                    // throw, and that throw propagates out of call().
                    uploadResultInfo = (UploadResultInfo) new Gson().fromJson(body.string(), UploadResultInfo.class);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(body, th);
                    throw th;
                }
                CloseableKt.closeFinally(body, (Throwable) null);
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(response, th);
            throw th;
        }
        CloseableKt.closeFinally(response, (Throwable) null);
        // Null when the body was absent or the JSON was empty or literally null.
        return uploadResultInfo;
    }
}

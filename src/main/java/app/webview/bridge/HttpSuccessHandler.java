/*
 * RxJava success consumer for a bridged HTTP request. It packs the body, status and headers of the
 * Retrofit response into an HttpResponseResult and sends it to the request's callback.
 */
package app.webview.bridge;

import android.util.Base64;

import app.webview.bridge.model.HttpRequestParams;
import app.webview.bridge.model.HttpResponseResult;

import com.google.gson.Gson;
import com.velbeno.gifshow.webview.bridge.WebJsBridge;

import java.util.Objects;

import retrofit2.Response;

public final class HttpSuccessHandler implements io.reactivex.functions.Consumer {

    public final WebJsBridge.HttpRequestFunction bridge;
    public final HttpRequestParams request;

    public HttpSuccessHandler(WebJsBridge.HttpRequestFunction bridge, HttpRequestParams request) {
        this.bridge = bridge;
        this.request = request;
    }

    @Override
    public final void accept(Object result) {
        JsBridgeFunction owner = bridge;
        HttpRequestParams req = request;
        Response response = (Response) result;
        Objects.requireNonNull(owner);
        HttpResponseResult.Data builder = new HttpResponseResult.Data();
        // The body is cast to String. When mNeedBase64 is set it is Base64-encoded with flag 0
        // (Base64.DEFAULT) from the default-charset bytes; otherwise it is sent as-is.
        builder.mBody = req.mNeedBase64 ? Base64.encodeToString(((String) response.body()).getBytes(), 0) : (String) response.body();
        builder.mStatus = response.raw().code();
        // Headers become a JSON object that maps each header name to an array of its values.
        builder.mHeader = new Gson().toJsonTree(response.raw().headers().toMultimap()).getAsJsonObject();
        // The reply uses result code 1 and an empty message.
        HttpResponseResult result2 = new HttpResponseResult(1, "", builder);
        owner.sendResult(req.mCallback, result2);
    }
}

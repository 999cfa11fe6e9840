// Stands in for one request of the npm module rn-fetch-blob, whose Android code no Maven registry
// serves: it holds what the request was made with; no fetch module runs it here.
package com.RNFetchBlob;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import okhttp3.OkHttpClient;

public class RNFetchBlobReq {
    public final ReadableMap options;
    public final String taskId;
    public final String method;
    public final String url;
    public final ReadableMap headers;
    public final OkHttpClient client;

    public RNFetchBlobReq(ReactApplicationContext context, ReadableMap options, String taskId, String method,
            String url, ReadableMap headers, String body, ReadableArray rawBody, OkHttpClient client,
            Callback callback) {
        this.options = options;
        this.taskId = taskId;
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.client = client;
    }
}

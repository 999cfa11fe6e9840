// Stands in for the request factory type of the maker's fork of the npm module rn-fetch-blob,
// which no registry serves: how the fork's module makes one fetch request.
package blobrequest;

import com.RNFetchBlob.RNFetchBlobReq;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import okhttp3.OkHttpClient;

public interface BlobRequestFactory {
    RNFetchBlobReq createRequest(ReactApplicationContext context, ReadableMap options, String taskId,
            String method, String url, ReadableMap headers, String body, ReadableArray rawBody,
            OkHttpClient client, Callback callback);
}

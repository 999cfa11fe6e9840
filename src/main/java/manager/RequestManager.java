package manager;

import java.io.IOException;
import java.util.Map;

import model.ManagerRequest;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the requests a web view's page hands the client (reports that the page does not wait an
 * answer for), on the caller's thread.
 */
public class RequestManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Sends the request; a failed or refused one throws with its reason. */
    public void sendRequest(ManagerRequest request) throws IOException {
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.headers != null) {
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        String method = request.method == null ? "GET" : request.method.toUpperCase(java.util.Locale.US);
        builder.method(method, "GET".equals(method) ? null
                : RequestBody.create(MediaType.parse("application/json"), request.body == null ? "" : request.body));
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("request failed: " + response.code());
            }
        }
    }
}

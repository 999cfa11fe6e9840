package commonparams;

import java.util.Map;

import okhttp3.Request;

/**
 * Supplies the parameters the network layer adds to each request: common params, query params,
 * headers, and the signature params made with a key.
 */
public interface RetryPolicy {
    Map<String, String> buildCommonParams(Request request);

    Map<String, String> buildQueryParams(Request request);

    Map<String, String> buildHeaders(Request request);

    Map<String, String> buildSignedParams(Request request, String key);
}

package app.feed.network;

import com.kwai.kmp.sdk.networking.enums.KMPContentTypeEnum;

import java.util.Map;

import nj2.b0_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Turns a raw response or an error into a NetworkResponse and hands it to ResultDispatcher, which
 * acts on the request's dispatch type.
 */
public final class NetworkResponseHandler implements NetworkCallback {
    public final yi2.l_2<NetworkResponse<Object>, b2_2> callback;
    public final KMPHttpRequest requestParam;
    public final lk2.h_2<Object> serializer;

    public NetworkResponseHandler(lk2.h_2<Object> serializer, yi2.l_2<? super NetworkResponse<Object>, b2_2> callback, KMPHttpRequest requestParam) {
        this.serializer = serializer;
        this.callback = (yi2.l_2<NetworkResponse<Object>, b2_2>) (yi2.l_2) callback;
        this.requestParam = requestParam;
    }

    @Override
    public void onError(String error, int statusCode, Map<String, String> headers) {
        l0_2.p(error, "error");
        l0_2.p(headers, "headers");
        ResultDispatcher.dispatchResult(this.callback, this.requestParam, new ErrorDetailsResponseProvider(error, statusCode, headers));
    }

    @Override
    public void onResponse(RawNetworkResponse response) {
        l0_2.p(response, "response");
        NetworkClient client = NetworkClient.instance;
        // Only these two exact spellings are looked up; any other casing finds nothing and ends up
        // as NONE.
        String contentTypeHeader = (String) response.getHeaders().get("Content-Type");
        if (contentTypeHeader == null) {
            contentTypeHeader = (String) response.getHeaders().get("content-type");
        }
        byte[] body = response.body;
        // Pick the content type whose value matches the header, ignoring case; NONE when nothing matches
        KMPContentTypeEnum matched = null;
        if (contentTypeHeader != null) {
            // The first match in declaration order wins.
            for (KMPContentTypeEnum candidate : KMPContentTypeEnum.values()) {
                if (b0_2.O1(candidate.getValue(), contentTypeHeader, true)) {
                    matched = candidate;
                    break;
                }
            }
        }
        KMPContentTypeEnum contentType = matched != null ? matched : KMPContentTypeEnum.NONE;
        int statusCode = response.statusCode;
        Map headers = response.getHeaders();
        switch (contentType) {
            case JSON:
            case JSON_UTF8:
                {
                    String text = b0_2.G1(body);
                    // The dispatch calls sit inside this try, so an exception escaping
                    // dispatchResult is also reported as a parse error, which may reach the
                    // callback a second time.
                    try {
                        qk2.a_2 json = NetworkClient.json;
                        ResponseEnvelope envelope = json.d(ResponseEnvelope.Companion.serializer(this.serializer), text);
                        // data is filled from the whole body text with the same serializer, not
                        // from a nested field.
                        envelope.data = json.d(this.serializer, text);
                        Integer result = envelope.getResult();
                        // A missing result counts as failure and only 1 passes, unless
                        // skipResultCheck is set.
                        if ((result == null || result.intValue() != 1) && !this.requestParam.skipResultCheck) {
                            ResultDispatcher.dispatchResult(this.callback, this.requestParam, new ResultErrorProvider(statusCode, headers, envelope));
                            break;
                        }
                        ResultDispatcher.dispatchResult(this.callback, this.requestParam, () -> new NetworkResponse.Success<>(envelope, statusCode, headers));
                        break;
                    } catch (Exception e) {
                        ResultDispatcher.dispatchResult(this.callback, this.requestParam, new ParseErrorProvider(e, statusCode, headers));
                        break;
                    }
                }
            case HTML:
            case PLAIN:
                {
                    String text = b0_2.G1(body);
                    ResultDispatcher.dispatchResult(this.callback, this.requestParam, () -> new NetworkResponse.TextResponse(text, statusCode, headers));
                    break;
                }
            case STREAM:
                client.handleStreamResponse(body, statusCode, headers, this.callback, this.requestParam);
                break;
            // NONE and any other unmatched type take the same path as STREAM.
            default:
                client.handleStreamResponse(body, statusCode, headers, this.callback, this.requestParam);
                break;
        }
    }
}

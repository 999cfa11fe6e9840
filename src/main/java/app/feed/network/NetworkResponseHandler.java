/*
 * Turns NetworkCallback events into NetworkResponse values for a Kotlin callback, and sends every
 * outcome through ResultDispatcher together with the request, whose dispatch type decides how the
 * callback runs. onResponse reads the Content-Type header and maps it to a KMPContentTypeEnum.
 * JSON types are decoded into a ResponseEnvelope, HTML and plain text are delivered as RawText,
 * and all other types hand the bytes to NetworkClient.handleStreamResponse.
 */
package app.feed.network;

import com.kwai.kmp.sdk.networking.enums.KMPContentTypeEnum;

import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkResponseHandler implements NetworkCallback {
    public final kotlin.jvm.functions.Function1<NetworkResponse<Object>, Unit> callback;
    public final KMPHttpRequest requestParam;
    public final kotlinx.serialization.KSerializer<Object> serializer;

    public NetworkResponseHandler(kotlinx.serialization.KSerializer<Object> serializer, kotlin.jvm.functions.Function1<? super NetworkResponse<Object>, Unit> callback, KMPHttpRequest requestParam) {
        this.serializer = serializer;
        // The double cast only changes the callback's generic type so that it can be stored as a
        // Function1 of NetworkResponse<Object>.
        this.callback = (kotlin.jvm.functions.Function1<NetworkResponse<Object>, Unit>) (kotlin.jvm.functions.Function1) callback;
        this.requestParam = requestParam;
    }

    @Override
    public void onError(String error, int statusCode, Map<String, String> headers) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(headers, "headers");
        ResultDispatcher.dispatchResult(this.callback, this.requestParam, new ErrorDetailsResponseProvider(error, statusCode, headers));
    }

    @Override
    public void onResponse(RawNetworkResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        NetworkClient client = NetworkClient.instance;
        // Only these two exact spellings of the header name are looked up.
        String contentTypeHeader = (String) response.getHeaders().get("Content-Type");
        if (contentTypeHeader == null) {
            contentTypeHeader = (String) response.getHeaders().get("content-type");
        }
        byte[] body = response.body;
        // Pick the content type whose value matches the header, ignoring case; NONE when nothing matches
        KMPContentTypeEnum matched = null;
        if (contentTypeHeader != null) {
            for (KMPContentTypeEnum candidate : KMPContentTypeEnum.values()) {
                // The whole header value must equal an enum value, ignoring case, so
                // "application/json; charset=utf-8" matches only if some enum value spells out
                // that full string. The first match in declaration order wins.
                if (StringsKt.equals(candidate.getValue(), contentTypeHeader, true)) {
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
                    String text = StringsKt.decodeToString(body);
                    try {
                        kotlinx.serialization.json.Json json = NetworkClient.json;
                        // The text is decoded twice: first into the envelope using the envelope
                        // serializer built around the payload serializer, then with the payload
                        // serializer alone, and that second result is stored as the envelope's
                        // data.
                        ResponseEnvelope envelope = json.decodeFromString(ResponseEnvelope.Companion.serializer(this.serializer), text);
                        envelope.data = json.decodeFromString(this.serializer, text);
                        Integer result = envelope.getResult();
                        // Any result other than exactly 1, including a missing one, produces a
                        // ResultErrorProvider unless skipResultCheck is set. For example, result 0
                        // gives an error when the check is on, but Success when skipResultCheck is
                        // true.
                        if ((result == null || result.intValue() != 1) && !this.requestParam.skipResultCheck) {
                            ResultDispatcher.dispatchResult(this.callback, this.requestParam, new ResultErrorProvider(statusCode, headers, envelope));
                            break;
                        }
                        ResultDispatcher.dispatchResult(this.callback, this.requestParam, () -> new NetworkResponse.Success<>(envelope, statusCode, headers));
                        break;
                    } catch (Exception e) {
                        // Any exception thrown inside the try is reported as a ParseErrorProvider
                        // with the status and headers, including one that escapes dispatchResult.
                        ResultDispatcher.dispatchResult(this.callback, this.requestParam, new ParseErrorProvider(e, statusCode, headers));
                        break;
                    }
                }
            case HTML:
            case PLAIN:
                {
                    String text = StringsKt.decodeToString(body);
                    ResultDispatcher.dispatchResult(this.callback, this.requestParam, () -> new NetworkResponse.RawText(text, statusCode, headers));
                    break;
                }
            case STREAM:
                client.handleStreamResponse(body, statusCode, headers, this.callback, this.requestParam);
                break;
            // NONE, which is the fallback when nothing matched, and any other unlisted type take
            // the same byte path as STREAM.
            default:
                client.handleStreamResponse(body, statusCode, headers, this.callback, this.requestParam);
                break;
        }
    }
}

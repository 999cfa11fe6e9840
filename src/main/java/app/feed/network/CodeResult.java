/*
 * Holds a result code, an extras map and a platform response, and produce() turns them into an
 * ErrorResponse. That response carries an IllegalStateException, the boxed code, the extras and a
 * copy of the response with every field kept except its data.
 */
package app.feed.network;

import java.util.Map;

public final class CodeResult implements NetworkClient.ResultSource {
    public final int code;
    public final Map extras;
    public final PlatformResponse response;

    public CodeResult(int code, Map extras, PlatformResponse response) {
        this.code = code;
        this.extras = extras;
        this.response = response;
    }

    @Override
    public final NetworkResponse produce() {
        // The response must be non-null, because its fields are read below.
        int c = this.code;
        Map e = this.extras;
        PlatformResponse r = this.response;
        Exception ex = new IllegalStateException("result code is not 1");

        Integer boxedCode = c;
        // Same response, but without its data
        PlatformResponse withoutData = new PlatformResponse<>(null, r.getHttpCode(), r.message, r.headers, r.url,
                r.requestId, r.protocol, r.startTime, r.endTime, r.retryCount, r.extra);
        return new NetworkResponse.ErrorResponse(ex, boxedCode, e, withoutData);
    }
}

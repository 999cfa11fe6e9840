/*
 * Runs when a limited source passes its byte limit while a response body is being read. It closes
 * the body and then the response, then throws an IOException that names the limit and says the
 * content was discarded.
 */
package net.alletec;

import com.kwai.chat.kwailink.probe.http.CountingResponseBody;
import com.kwai.chat.kwailink.probe.http.LimitedSource;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class BodyLimitTask implements LimitedSource.LimitExceededCallback {
    public final CountingResponseBody reader;
    public final ResponseBody body;
    public final Response response;

    public BodyLimitTask(CountingResponseBody reader, ResponseBody body, Response response) {
        this.reader = reader;
        this.body = body;
        this.response = response;
    }

    @Override
    public final void run() throws IOException {
        CountingResponseBody reader = this.reader;
        ResponseBody body = this.body;
        Response response = this.response;
        Objects.requireNonNull(reader);
        try {
            body.close();
        } finally {
            response.close();
        }
        // The limit in the message is read from reader.interceptor.maxLength, so it matches the
        // value the reader was built with.
        throw new IOException("body length limit("
                + reader.interceptor.maxLength + " bytes)"
                + " is exceeded while reading from source!"
                + " To avoid OOM, body content is discarded.");
    }
}

/*
 * RequestBody wrapper that gzips another body's bytes as they are written. It reports an unknown
 * length because the compressed size is only known once writing ends.
 */
package upload;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class UnknownLengthRequestBody extends RequestBody {
    public final RequestBody delegate;

    public UnknownLengthRequestBody(RequestBody body) {
        this.delegate = body;
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final long contentLength() {
        // OkHttp treats -1 as an unknown content length.
        return -1L;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        BufferedSink wrapped = Okio.buffer(new GzipSink(sink));
        // The close that follows finishes the gzip stream, so the trailer is written after the
        // delegate's bytes.
        this.delegate.writeTo(wrapped);
        ((Sink) wrapped).close();
    }
}

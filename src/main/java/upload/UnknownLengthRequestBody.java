package upload;

import cl2.g_2;
import cl2.n_2;
import cl2.r_2;
import cl2.x_2;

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

    /**
     * Returning -1 tells OkHttp the length is unknown, so no Content-Length is sent and the body
     * is streamed.
     */
    @Override
    public final long contentLength() {
        return -1L;
    }

    @Override
    public final void writeTo(g_2 sink) throws IOException {
        g_2 wrapped = r_2.c(new n_2(sink));
        this.delegate.writeTo(wrapped);
        ((x_2) wrapped).close();
    }
}

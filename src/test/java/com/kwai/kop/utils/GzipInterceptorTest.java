/*
 * Runs GzipInterceptor against a hand-built chain and inspects the request it passes on. A request
 * with a body must go out gzip-encoded with its method, content type and an accurate length, while
 * a request without a body must carry no Content-Encoding header.
 */
package com.kwai.kop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.GzipSource;
import okio.Okio;

import org.junit.Test;

public class GzipInterceptorTest {

    private static Request through(Request original) throws Exception {
        List<Request> sent = new ArrayList<>();
        // Proxy chain: request() hands back the original, and any other call is treated as
        // proceed, recording its request and answering 200 OK; sent.get(0) throws if the
        // interceptor never proceeded.
        Interceptor.Chain chain = (Interceptor.Chain) Proxy.newProxyInstance(
                Interceptor.Chain.class.getClassLoader(), new Class<?>[] {Interceptor.Chain.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("request")) {
                        return original;
                    }
                    Request request = (Request) args[0];
                    sent.add(request);
                    return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").build();
                });
        new GzipInterceptor().intercept(chain);
        return sent.get(0);
    }

    @Test
    public void aBodyIsSentGzippedWithItsMethodAndTypeAndARequestWithoutOneIsLeftAlone() throws Exception {
        Request post = new Request.Builder().url("http://localhost/upload")
                .put(RequestBody.create(MediaType.parse("application/json"), "{\"a\":1}")).build();

        Request sent = through(post);

        assertEquals("gzip", sent.header("Content-Encoding"));
        assertEquals("PUT", sent.method());
        assertEquals(post.body().contentType(), sent.body().contentType());
        Buffer wire = new Buffer();
        sent.body().writeTo(wire);
        // The declared length must equal the bytes actually written, which is the compressed size,
        // not the length of the JSON text.
        assertEquals(wire.size(), sent.body().contentLength());
        // Decompressing those bytes with GzipSource must restore the original JSON.
        assertEquals("{\"a\":1}", Okio.buffer(new GzipSource(wire)).readUtf8());

        Request get = new Request.Builder().url("http://localhost/list").build();
        // A GET has no body, so no encoding header is added.
        assertNull(through(get).header("Content-Encoding"));
    }
}

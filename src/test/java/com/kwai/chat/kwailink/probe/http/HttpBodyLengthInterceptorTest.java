/*
 * Checks HttpBodyLengthInterceptor with a 4-byte limit. A 3-byte body reads whole. A 10-byte body
 * still returns a response, but reading that body throws an IOException whose message names the
 * limit.
 */
package com.kwai.chat.kwailink.probe.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class HttpBodyLengthInterceptorTest {

    /** A client whose last interceptor answers with the body, so no request leaves the process. */
    private static Response call(String body) throws IOException {
        // The limiting interceptor is added before the answering lambda, so it sees and wraps the
        // response body the lambda builds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpBodyLengthInterceptor(4))
                .addInterceptor(chain -> new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .message("OK")
                        .body(ResponseBody.create(MediaType.get("text/plain"), body))
                        .build())
                .build();
        return client.newCall(new Request.Builder().url("http://localhost/probe").build()).execute();
    }

    @Test
    public void bodyWithinTheLimitReadsAndALongerOneIsCutOff() throws IOException {
        assertEquals("abc", call("abc").body().string());

        Response tooLong = call("0123456789");
        // execute returned without error above, so the limit is enforced while the body is read,
        // not when the call is made.
        IOException error = assertThrows(IOException.class, () -> tooLong.body().string());
        // The exception's own message is also passed as the assertion's message, so a failure
        // shows what was actually thrown.
        assertTrue(error.getMessage(), error.getMessage().contains("body length limit(4 bytes)"));
    }
}

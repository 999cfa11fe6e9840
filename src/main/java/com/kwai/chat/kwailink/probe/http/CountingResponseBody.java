/*
 * Wraps a response body so that its reads go through a LimitedSource capped at the interceptor's
 * maxLength. Once that cap is passed, a BodyLimitTask built from this body and the response is
 * run. Content length and type come straight from the wrapped body.
 */
package com.kwai.chat.kwailink.probe.http;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import net.alletec.BodyLimitTask;
import okio.BufferedSource;
import okio.Okio;

public class CountingResponseBody extends ResponseBody
{
  public final HttpBodyLengthInterceptor interceptor;
  public final ResponseBody body;
  public final Response response;

  public CountingResponseBody(HttpBodyLengthInterceptor interceptor, ResponseBody body, Response response)
  {
    this.interceptor = interceptor;
    this.body = body;
    this.response = response;
  }

  @Override
  public long contentLength()
  {
    return body.contentLength();
  }

  @Override
  public MediaType contentType()
  {
    return body.contentType();
  }

  @Override
  public BufferedSource source()
  {
    // Each call creates a fresh LimitedSource, which starts its own byte count at zero.
    return Okio.buffer(new LimitedSource(
            body.source(),
            interceptor.maxLength,
            new BodyLimitTask(this, body, response)));
  }
}

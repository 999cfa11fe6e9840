/*
 * Replaces each response body with a CountingResponseBody that carries maxLength, so reads past
 * that length trigger the limit callback. A response with no body is returned as is.
 */
package com.kwai.chat.kwailink.probe.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpBodyLengthInterceptor implements Interceptor
{
  public final long maxLength;

  public HttpBodyLengthInterceptor(long maxLength)
  {
    this.maxLength = maxLength;
  }

  @Override
  public Response intercept(Chain chain) throws IOException
  {
    Request request = chain.request();
    Response response = chain.proceed(request);
    try {
      if (response.body() == null) {
        return response;
      }
      return response.newBuilder()
              .body(new CountingResponseBody(this, response.body(), response))
              .build();
    } catch (Exception e) {
      // If wrapping fails, the response is closed before the exception is rethrown, so it is not
      // left open.
      response.close();
      throw e;
    }
  }

}

/*
 * Adds Aegon headers to each request of a QUIC probe: an alt-svc line built from port, max age and
 * version, and a request id made from a shared counter followed by epoch seconds. When an address
 * list is given it also adds resolve headers. The constructor turns a negative port into 0, a
 * non-positive max age into 86400 and an empty version into "43".
 */
package com.kwai.chat.kwailink.probe.http;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AegonParamInterceptor implements Interceptor
{
  public final int port;
  public final long maxAge;
  public final String version;
  public final String resolveHost;

  public AegonParamInterceptor(int port, long maxAge, String version, String resolveHost)
  {
    this.port = Math.max(port, 0);
    this.maxAge = maxAge <= 0 ? 24 * 3600 : maxAge;
    this.version = TextUtils.isEmpty(version) ? "43" : version;
    this.resolveHost = resolveHost;
  }

  /**
   * The counter is static, so ids keep increasing across every instance of this interceptor.
   */
  public static AtomicLong requestCounter = new AtomicLong(0L);

  @Override
  public Response intercept(Chain chain) throws IOException
  {
    Request request = chain.request();
    if (request == null || request.url() == null) {
      return chain.proceed(request);
    }

    String appendedString = String.valueOf(System.currentTimeMillis() / 1000);
    Request.Builder builder = request.newBuilder();
    // With port 443, max age 86400 and version "43", the alt-svc value is
    // quic=":443";ma=86400;v="43". The counter and the seconds are joined with no separator.
    builder
            .addHeader("x-aegon-only-alt-job", "quic_probe")
            .addHeader("x-aegon-alt-svc-info", "quic=\":" + port + "\";ma=" + maxAge + ";v=\"" + version + "\"")
            .addHeader("x-aegon-enable-preresolver", "0")
            .addHeader("x-aegon-request-id", "probe-" + requestCounter.incrementAndGet() + appendedString);


    if (!TextUtils.isEmpty(resolveHost)) {
      builder
              .addHeader("x-aegon-resolve", resolveHost)
              .addHeader("x-aegon-resolve-forced", "force-" + requestCounter.get() + appendedString);
    }

    return chain.proceed(builder.build());
  }
}

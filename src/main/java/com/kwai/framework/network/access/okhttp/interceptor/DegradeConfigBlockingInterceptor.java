/*
 * Records the URL path of each request passing through OkHttp with a service fetched from the
 * service locator, then proceeds with the same request and returns the response as received.
 */
package com.kwai.framework.network.access.okhttp.interceptor;

import degrade.DegradeConfigService;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import service.ServiceLocator;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class DegradeConfigBlockingInterceptor implements Interceptor {
  public static final DegradeConfigBlockingInterceptor INSTANCE =
      new DegradeConfigBlockingInterceptor();

  @Override
  public Response intercept(Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Request request = chain.request();
    String path = request.url().url().getPath();
    DegradeConfigService service = (DegradeConfigService) ServiceLocator.get(-1277774158);
    // Throws if the path is null, so record is never called with null.
    Intrinsics.checkNotNull(path);
    service.record(path);
    Response proceed = chain.proceed(request);
    Intrinsics.checkNotNullExpressionValue(proceed, "proceed(...)");
    return proceed;
  }
}

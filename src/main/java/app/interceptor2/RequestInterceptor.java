/*
 * OkHttp request hook: shouldIntercept selects a Request, and intercept returns a non-null
 * Response for it.
 */
package app.interceptor2;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public abstract class RequestInterceptor {
  public abstract boolean shouldIntercept(@NotNull Request request);

  @NotNull
  public abstract Response intercept(@NotNull Request requestObj) ;
}

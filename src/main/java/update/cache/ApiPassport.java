/*
 * Pairs an update request with the response that answers it, whether that response came from the
 * network or the cache. The request is kept so later stages can read both.
 */
package update.cache;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kxb.bundle.config.PlatformUpdateResponse;
import kxb.bundle.config.ResponseWrapper;

public final class ApiPassport {
  @NotNull
  public final ResponseWrapper response;
  /**
   * The request that was sent, or for a cache hit the request that would have been sent.
   */
  @NotNull
  public final PlatformUpdateResponse request;

  public ApiPassport(@NotNull PlatformUpdateResponse platformUpdateResponse, @NotNull ResponseWrapper responseWrapper) {
    Intrinsics.checkNotNullParameter(platformUpdateResponse, "request");
    Intrinsics.checkNotNullParameter(responseWrapper, "response");
    this.request = platformUpdateResponse;
    this.response = responseWrapper;
  }

  @NotNull
  public final ResponseWrapper getResponse() {
    return this.response;
  }
}

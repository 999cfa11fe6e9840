/*
 * Blocks HTTP calls whose request path has a live entry in the shared ThrottlingRegistry,
 * answering with a fake response instead of proceeding. A UrlPathMapper, when set, rewrites the
 * path before the lookup.
 */
package com.velbeno.retrofit.throttling.v2;

import android.os.SystemClock;

import java.io.IOException;

import app.log5.Logger2;
import fakeresponse.FakeResponseFactory;
import okhttp3.Interceptor;
import okhttp3.Response;

public class ThrottlingInterceptorV2 implements Interceptor {
  // 定义URL路径映射接口
  public interface UrlPathMapper {
    String mapPath(String path);
  }

  public UrlPathMapper urlMapper;

  public ThrottlingInterceptorV2(UrlPathMapper mapper) {
    this.urlMapper = mapper;
  }

  public ThrottlingInterceptorV2() {
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    String path = chain.request().url().url().getPath();
    if (urlMapper != null) {
      path = urlMapper.mapPath(path);  // 使用映射器
    }
    ThrottlingRegistry.Entry entry = ThrottlingRegistry.getInstance().entries.get(path);
    ThrottlingRegistry.Result result;
    // The comparison is strict: an entry recorded at 100000 ms with a 30000 ms duration expires at
    // 130000, so a request at 129999 is blocked and one at 130000 proceeds. Expired entries stay
    // in the map and are simply ignored.
    if (entry != null && entry.expireAt > SystemClock.elapsedRealtime()) {
      result = new ThrottlingRegistry.Result(true, entry.message);
    } else {
      result = new ThrottlingRegistry.Result(false, "");
    }
    if (result.throttled) {
      Logger2.debug("ThrottlingInterceptorV2", "Throttled, return FakeResponse");
      return FakeResponseFactory.create(chain.request(), -997, result.message);
    }
    return chain.proceed(chain.request());
  }
}

/*
 * Stateless RxJava Function that takes a response wrapper and returns its body cast to
 * ProfileResponse. INSTANCE is the shared copy.
 */
package valmedex.model;

import api.ResponseWrapper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;
import response.Response2;

public final class CommentResultUnwrapper<T, R> implements io.reactivex.functions.Function {
  public static final CommentResultUnwrapper INSTANCE = new CommentResultUnwrapper<>();

  @Override
  public Object apply(Object o) {
    // The input is cast to ResponseWrapper first, so any other type throws ClassCastException
    // before PatchProxy is consulted.
    Response2 response = (ResponseWrapper) o;
    Object result = PatchProxy.applyOneRefs(response, this, CommentResultUnwrapper.class, "1");
    ProfileResponse profileResponse;
    if (result != PatchProxyResult.class) {
      profileResponse = (ProfileResponse) result;
    } else {
      Intrinsics.checkNotNullParameter(response, "it");
      // A body of another type throws ClassCastException here, while a null body is returned as
      // null.
      profileResponse = (ProfileResponse) response.body();
    }
    return profileResponse;
  }
}

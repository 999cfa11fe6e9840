/*
 * Shared RxJava Function that unwraps a response wrapper into its body, cast to WorkTaskResponse.
 */
package valmedex.model;

import api.ResponseWrapper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;
import response.Response2;

public final class ImageResultUnwrapper<T, R> implements io.reactivex.functions.Function {
  public static final ImageResultUnwrapper INSTANCE = new ImageResultUnwrapper<>();

  @Override
  public Object apply(Object o) {
    // Any argument that is not a ResponseWrapper fails this cast with ClassCastException.
    Response2 response = (ResponseWrapper) o;
    Object result = PatchProxy.applyOneRefs(response, this, ImageResultUnwrapper.class, "1");
    WorkTaskResponse workTaskResponse;
    if (result != PatchProxyResult.class) {
      workTaskResponse = (WorkTaskResponse) result;
    } else {
      Intrinsics.checkNotNullParameter(response, "it");
      // The body is cast without a check, so a null body comes back as null and a body of another
      // type throws.
      workTaskResponse = (WorkTaskResponse) response.body();
    }
    return workTaskResponse;
  }
}

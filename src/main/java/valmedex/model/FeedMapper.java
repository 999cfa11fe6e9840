/*
 * Stateless RxJava Function that takes a ResponseWrapper and returns its data cast to
 * WorkTaskResponse, reusable through INSTANCE.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.functions.Function;
import api.ResponseWrapper;
import response.Response2;

public final class FeedMapper<T, R> implements Function {
  public static final FeedMapper INSTANCE = new FeedMapper<>();

  @Override()
  public Object apply(Object o) {
    // A non-ResponseWrapper input fails this cast with ClassCastException, and a
    // non-WorkTaskResponse payload fails the cast below.
    Response2 it = (ResponseWrapper) o;
    Object result = PatchProxy.applyOneRefs(it, this, FeedMapper.class, "1");
    WorkTaskResponse response;
    if (result != PatchProxyResult.class) {
      response = (WorkTaskResponse) result;
    } else {
      response = (WorkTaskResponse) it.getData();
    }
    return response;
  }

  public FeedMapper() {
    super();
  }
}

/*
 * Stateless RxJava Function that unwraps a ResponseWrapper and returns its data cast to
 * WorkTaskResponse; INSTANCE is shared.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.functions.Function;
import api.ResponseWrapper;
import response.Response2;

public final class CardMapper<T, R> implements Function {
  public static final CardMapper INSTANCE = new CardMapper<>();

  @Override()
  public Object apply(Object o) {
    Response2 it = (ResponseWrapper) o;
    Object result = PatchProxy.applyOneRefs(it, this, CardMapper.class, "1");
    WorkTaskResponse response;
    // Any result other than the PatchProxyResult.class sentinel is returned in place of the
    // unwrapped data.
    if (result != PatchProxyResult.class) {
      response = (WorkTaskResponse) result;
    } else {
      response = (WorkTaskResponse) it.getData();
    }
    return response;
  }

  public CardMapper() {
    super();
  }
}

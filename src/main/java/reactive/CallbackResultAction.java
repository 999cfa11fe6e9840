/*
 * Defers a callback: invoking it calls the stored callback with false, then returns the stored
 * result unchanged.
 */
package reactive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackResultAction implements Function0<Object> {
  public CallbackResultAction(Function1<Boolean, Unit> $callback, Object $result) {
    this.callback = $callback;
    this.result = $result;
  }

  @Override
  public Object invoke() {
    Function1<Boolean, Unit> callback = this.callback;
    Object result = this.result;
    // The callback runs before the return, so it fires even though the caller only receives
    // result.
    callback.invoke(false);
    return result;
  }

  public final Function1<Boolean, Unit> callback;
  public final Object result;
}

/*
 * Holds a callback and a value; invoking it passes the value to the callback and returns Unit,
 * which is how ScopedCallbackAction delivers a block's result through post.
 */
package reactive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackAction implements Function0<Object> {
  public ValueCallbackAction(Function1<Object, Unit> $callback, Object $value) {
    this.callback = $callback;
    this.value = $value;
  }

  @Override
  public Object invoke() {
    this.callback.invoke(this.value);
    return Unit.INSTANCE;
  }

  public final Function1<Object, Unit> callback;
  public final Object value;
}

/*
 * Takes a boolean, runs the stored block, and posts a ValueCallbackAction to the scope, so the
 * callback gets the block's result only when that posted action is invoked.
 */
package reactive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScopedCallbackAction implements Function1<Object, Object> {
  public ScopedCallbackAction(Function0<? extends Object> $block, PagerState this$0, Function1<Object, Unit> $callback) {
    this.block = $block;
    this.scope = this$0;
    this.callback = $callback;
  }

  @Override
  public Object invoke(Object o) {
    Function0<? extends Object> block = this.block;
    PagerState scope = this.scope;
    Function1<Object, Unit> callback = this.callback;
    ((Boolean) o).booleanValue();
    Object result = block.invoke();
    scope.post(new ValueCallbackAction(callback, result));
    return Unit.INSTANCE;
  }

  public final Function0<? extends Object> block;
  public final PagerState scope;
  public final Function1<Object, Unit> callback;
}

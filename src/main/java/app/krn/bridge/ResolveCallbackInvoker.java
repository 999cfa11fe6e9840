/*
 * Adapts a React Native Callback to a Kotlin no-argument function: invoke calls the callback with
 * no arguments and returns Unit.
 */
package app.krn.bridge;

import com.facebook.react.bridge.Callback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResolveCallbackInvoker implements Function0 {

  public final Callback callback;

  @Override
  public final Object invoke() {
    callback.invoke();
    return Unit.INSTANCE;
  }

  public ResolveCallbackInvoker(Callback callback) {
    this.callback = callback;
  }

}

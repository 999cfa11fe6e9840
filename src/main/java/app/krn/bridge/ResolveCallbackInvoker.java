package app.krn.bridge;

import com.facebook.react.bridge.Callback;

import zh2.b2_2;

import yi2.a_2;

public final class ResolveCallbackInvoker implements a_2 {

  public final Callback callback;

  /**
   * Calls the JavaScript callback with no arguments each time it is run.
   */
  @Override
  public final Object invoke() {
    callback.invoke();
    return b2_2.a;
  }

  public ResolveCallbackInvoker(Callback callback) {
    this.callback = callback;
  }

}

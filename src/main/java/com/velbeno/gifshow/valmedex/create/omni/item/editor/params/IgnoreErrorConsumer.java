package com.velbeno.gifshow.valmedex.create.omni.item.editor.params;

// Error consumer that ignores the received throwable.
public final class IgnoreErrorConsumer<T> implements io.reactivex.functions.Consumer {
  public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

  /**
   * The cast throws ClassCastException for a non-Throwable; otherwise the error is dropped.
   */
  @Override
  public final void accept(Object obj) {
    Throwable th = (Throwable) obj;
  }
}

/*
 * Error consumer for RxJava subscriptions that casts each received error to Throwable and then
 * drops it.
 */
package app.preload2;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringSubscriber<T> implements Consumer {
  public static final ErrorIgnoringSubscriber INSTANCE = new ErrorIgnoringSubscriber<>();

  @Override
  public void accept(Object it) {
    Throwable th = (Throwable) it;
  }
}

package future;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future whose result is set directly by its callers through the public setters.
 */
public final class ValueFuture<V> extends androidx.work.impl.utils.futures.AbstractFuture<V> {

  /**
   * Creates a new {@code ValueFuture} that is not yet completed.
   * @param <V> The value this future returns.
   */
  public static <V> ValueFuture<V> create() {
    // Callers may also use the implicit public constructor; this factory adds nothing beyond it.
    return new ValueFuture<>();
  }

  /**
   * Made public so callers can complete the future with a value.
   */
  @Override
  public boolean set(V val) {
    // Each of these overrides only forwards to the superclass and adds no checks.
    return super.set(val);
  }

  /**
   * Made public so callers can complete the future with an exception.
   */
  @Override
  public boolean setException(Throwable t) {
    return super.setException(t);
  }

  /**
   * Made public so callers can complete the future from another future.
   */
  @Override
  public boolean setFuture(ListenableFuture<? extends V> future) {
    return super.setFuture(future);
  }
}

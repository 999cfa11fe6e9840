/*
 * Adapts an Rx error callback to RequestCallback.onError, passing the throwable's message, or null
 * when the throwable itself is null.
 */
package app.switchconfig;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
   public final RequestCallback callback;

   @Override
   public void accept(Object value) {
      Throwable throwable = (Throwable) value;
      this.callback.onError(throwable != null ? throwable.getMessage() : null);
   }

   public ErrorConsumer(RequestCallback callback) {
      this.callback = callback;
   }
}

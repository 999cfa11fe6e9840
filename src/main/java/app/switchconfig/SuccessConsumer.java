package app.switchconfig;

import io.reactivex.functions.Consumer;

/**
 * Maps a Boolean result to onSuccess. The value is ignored, so false also counts as success.
 */
public final class SuccessConsumer<T> implements Consumer {
   public final RequestCallback callback;

   @Override
   public void accept(Object value) {
      Boolean result = (Boolean) value;
      this.callback.onSuccess();
   }

   public SuccessConsumer(RequestCallback callback) {
      this.callback = callback;
   }
}

/*
 * Forwards an error into the SingleSubject held in a shared Kotlin reference, so whoever waits on
 * that subject receives the failure.
 */
package update.cache;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.SingleSubject;
import kotlin.jvm.internal.Ref;

public final class CallbackErrorConsumer<T> implements Consumer<Throwable> {
  public final Ref.ObjectRef callbackRef;

  /**
   * The reference is read at each call, so a subject assigned to it after construction is still
   * reached. Its element must hold a SingleSubject when accept runs.
   */
  public CallbackErrorConsumer(Ref.ObjectRef objectRef) {
    this.callbackRef = objectRef;
  }

  @Override
  public final void accept(@NotNull Throwable th) {
    ((SingleSubject) this.callbackRef.element).onError(th);
  }
}

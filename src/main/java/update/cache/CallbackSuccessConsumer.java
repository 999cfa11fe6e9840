/*
 * Delivers a successful update result to a shared SingleSubject and then persists the response as
 * the new response cache.
 */
package update.cache;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.SingleSubject;
import kotlin.jvm.internal.Ref;
import kxb.bundle.config.ResponseWrapper;
import app.unzip.ApiServiceHolder;

public final class CallbackSuccessConsumer<T> implements Consumer<ApiPassport> {
  public final Ref.ObjectRef callbackRef;

  public CallbackSuccessConsumer(Ref.ObjectRef objectRef) {
    this.callbackRef = objectRef;
  }

  @Override
  public final void accept(@NotNull ApiPassport apiPassport) {
    ((SingleSubject) this.callbackRef.element).onSuccess(apiPassport);
    ResponseWrapper response2 = apiPassport.getResponse();
    // the fresh response is written to the disk cache in the background
    ApiServiceHolder.instance.getApiService().scheduleDirect(new SaveResponseCacheTask(response2));
  }
}

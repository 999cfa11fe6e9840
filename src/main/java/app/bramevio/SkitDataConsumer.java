/*
 * RxJava consumer that reads a response wrapper's body as WorkDataResponse2 and hands its
 * ValmeDexSkitWorkMixData to a Kotlin callback.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import api.ResponseWrapper;
import valmedex.model.WorkDataResponse2;
import response.Response2;

public final class SkitDataConsumer<T> implements io.reactivex.functions.Consumer {
  public final kotlin.jvm.functions.Function1<ValmeDexSkitWorkMixData, kotlin.Unit> $callback;

  @SuppressWarnings("unchecked")
  public SkitDataConsumer(kotlin.jvm.functions.Function1<? super ValmeDexSkitWorkMixData, kotlin.Unit> function1) {
    this.$callback = (kotlin.jvm.functions.Function1<ValmeDexSkitWorkMixData, kotlin.Unit>) function1;
  }

  @Override
  public void accept(Object o) {
    // The value is held as Response2, which ResponseWrapper must extend for this to compile; an
    // emission of another type throws ClassCastException here.
    Response2 responseWrapper = (ResponseWrapper) o;
    if (PatchProxy.applyVoidOneRefs(responseWrapper, this, SkitDataConsumer.class, "1")) {
      return;
    }
    // The body is cast to WorkDataResponse2, the type queryCreative answers with. A null body
    // throws before the callback runs.
    this.$callback.invoke(((WorkDataResponse2) responseWrapper.getBody()).getData());
  }
}

/*
 * Registers animation listeners on a LottieEvent. invoke walks the six stored callbacks in a fixed
 * order. Each callback that is not null is wrapped in an adapter and added under its own event
 * name: onLoaded under onAnimationLoaded through BooleanCallbackAdapter, onUpdate under
 * onAnimationUpdate through DoubleCallbackAdapter, and start, end, cancel and repeat through four
 * separate no-argument adapters. A null callback registers nothing for its event, so six nulls
 * leave the event untouched.
 */
package app.lottie2;

import app.kcmp.lottie.BooleanCallbackAdapter;
import app.kcmp.lottie.DoubleCallbackAdapter;
import app.kcmp.lottie.LottieEvent;
import app.kcmp.lottie.VoidCallbackAdapter;
import app.kcmp.lottie.VoidCallbackAdapterFour;
import app.kcmp.lottie.VoidCallbackAdapterThree;
import app.kcmp.lottie.VoidCallbackAdapterTwo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class LottieEventsBinder implements Function1<LottieEvent, Unit> {
  /**
   * The fields hold the callbacks as given, and any of them may be null; invoke copies them to
   * locals before use.
   */
  public final Function1<Boolean, Unit> onLoaded;
  public final Function0<Unit> onStart;
  public final Function0<Unit> onEnd;
  public final Function0<Unit> onCancel;
  public final Function0<Unit> onRepeat;
  public final Function1<Double, Unit> onUpdate;

  public LottieEventsBinder(
      Function1<Boolean, Unit> onLoaded,
      Function0<Unit> onStart,
      Function0<Unit> onEnd,
      Function0<Unit> onCancel,
      Function0<Unit> onRepeat,
      Function1<Double, Unit> onUpdate
  ) {
    this.onLoaded = onLoaded;
    this.onStart = onStart;
    this.onEnd = onEnd;
    this.onCancel = onCancel;
    this.onRepeat = onRepeat;
    this.onUpdate = onUpdate;
  }

  @Override
  public final Unit invoke(LottieEvent event) {
    Function1<Boolean, Unit> onLoaded = this.onLoaded;
    Function0<Unit> onStart = this.onStart;
    Function0<Unit> onEnd = this.onEnd;
    Function0<Unit> onCancel = this.onCancel;
    Function0<Unit> onRepeat = this.onRepeat;
    Function1<Double, Unit> onUpdate = this.onUpdate;

    LottieEvent $this$event = event;
    Intrinsics.checkNotNullParameter($this$event, "$this$event");
    // Each block is independent, so passing only onEnd, for example, registers just the
    // onAnimationEnd handler.
    if (onLoaded != null) {
      Intrinsics.checkNotNullParameter(onLoaded, "handler");
      $this$event.addEventHandler("onAnimationLoaded", new BooleanCallbackAdapter(onLoaded));
    }
    if (onStart != null) {
      Intrinsics.checkNotNullParameter(onStart, "handler");
      $this$event.addEventHandler("onAnimationStart", new VoidCallbackAdapter(onStart));
    }
    if (onEnd != null) {
      Intrinsics.checkNotNullParameter(onEnd, "handler");
      $this$event.addEventHandler("onAnimationEnd", new VoidCallbackAdapterTwo(onEnd));
    }
    if (onCancel != null) {
      Intrinsics.checkNotNullParameter(onCancel, "handler");
      $this$event.addEventHandler("onAnimationCancel", new VoidCallbackAdapterThree(onCancel));
    }
    if (onRepeat != null) {
      Intrinsics.checkNotNullParameter(onRepeat, "handler");
      $this$event.addEventHandler("onAnimationRepeat", new VoidCallbackAdapterFour(onRepeat));
    }
    if (onUpdate != null) {
      Intrinsics.checkNotNullParameter(onUpdate, "handler");
      // The update callback takes a Double, so it needs the numeric adapter rather than one of the
      // no-argument ones.
      $this$event.addEventHandler("onAnimationUpdate", new DoubleCallbackAdapter(onUpdate));
    }
    return Unit.INSTANCE;
  }
}

package app.lottie2;

import app.kcmp.lottie.BooleanCallbackAdapter;
import app.kcmp.lottie.DoubleCallbackAdapter;
import app.kcmp.lottie.LottieEvent;
import app.kcmp.lottie.VoidCallbackAdapter;
import app.kcmp.lottie.VoidCallbackAdapterFour;
import app.kcmp.lottie.VoidCallbackAdapterThree;
import app.kcmp.lottie.VoidCallbackAdapterTwo;

import yi2.a_2;
import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Registers each non-null callback on the event under its animation event name. A null callback
 * leaves that event unregistered, so passing null is how a caller opts out.
 */
public final class LottieEventsBinder implements l_2<LottieEvent, b2_2> {
  public final l_2<Boolean, b2_2> onLoaded;
  public final a_2<b2_2> onStart;
  public final a_2<b2_2> onEnd;
  public final a_2<b2_2> onCancel;
  public final a_2<b2_2> onRepeat;
  public final l_2<Double, b2_2> onUpdate;

  public LottieEventsBinder(
      l_2<Boolean, b2_2> onLoaded,
      a_2<b2_2> onStart,
      a_2<b2_2> onEnd,
      a_2<b2_2> onCancel,
      a_2<b2_2> onRepeat,
      l_2<Double, b2_2> onUpdate
  ) {
    this.onLoaded = onLoaded;
    this.onStart = onStart;
    this.onEnd = onEnd;
    this.onCancel = onCancel;
    this.onRepeat = onRepeat;
    this.onUpdate = onUpdate;
  }

  @Override
  public final b2_2 invoke(LottieEvent event) {
    l_2<Boolean, b2_2> onLoaded = this.onLoaded;
    a_2<b2_2> onStart = this.onStart;
    a_2<b2_2> onEnd = this.onEnd;
    a_2<b2_2> onCancel = this.onCancel;
    a_2<b2_2> onRepeat = this.onRepeat;
    l_2<Double, b2_2> onUpdate = this.onUpdate;

    LottieEvent $this$event = event;
    l0_2.p($this$event, "$this$event");
    if (onLoaded != null) {
      l0_2.p(onLoaded, "handler");
      // Each event uses its own adapter, matched to the callback's shape: Boolean for loaded,
      // Double for update, and no argument for start, end, cancel and repeat.
      $this$event.register("onAnimationLoaded", new BooleanCallbackAdapter(onLoaded));
    }
    if (onStart != null) {
      l0_2.p(onStart, "handler");
      $this$event.register("onAnimationStart", new VoidCallbackAdapter(onStart));
    }
    if (onEnd != null) {
      l0_2.p(onEnd, "handler");
      $this$event.register("onAnimationEnd", new VoidCallbackAdapterTwo(onEnd));
    }
    if (onCancel != null) {
      l0_2.p(onCancel, "handler");
      $this$event.register("onAnimationCancel", new VoidCallbackAdapterThree(onCancel));
    }
    if (onRepeat != null) {
      l0_2.p(onRepeat, "handler");
      $this$event.register("onAnimationRepeat", new VoidCallbackAdapterFour(onRepeat));
    }
    if (onUpdate != null) {
      l0_2.p(onUpdate, "handler");
      $this$event.register("onAnimationUpdate", new DoubleCallbackAdapter(onUpdate));
    }
    return b2_2.a;
  }
}

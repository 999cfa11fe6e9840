package app.lottie2;

import app.kcmp.lottie.LottieImageView;

import yi2.a_2;
import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Runs against the view held by the KNode and hands all six callbacks to the view's event method
 * through a LottieEventsBinder.
 */
public final class LottieKNodeBinder implements l_2<LottieImageView, b2_2> {
  public final l_2<Boolean, b2_2> onLoaded;
  public final a_2<b2_2> onStart;
  public final a_2<b2_2> onEnd;
  public final a_2<b2_2> onCancel;
  public final a_2<b2_2> onRepeat;
  public final l_2<Double, b2_2> onUpdate;

  public LottieKNodeBinder(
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
  public final b2_2 invoke(LottieImageView lottieImageView) {
    l_2<Boolean, b2_2> onLoaded = this.onLoaded;
    a_2<b2_2> onStart = this.onStart;
    a_2<b2_2> onEnd = this.onEnd;
    a_2<b2_2> onCancel = this.onCancel;
    a_2<b2_2> onRepeat = this.onRepeat;
    l_2<Double, b2_2> onUpdate = this.onUpdate;

    LottieImageView $this$KNode = lottieImageView;
    l0_2.p($this$KNode, "$this$KNode");
    // A fresh binder is built on each call, so it always carries the callbacks held by this
    // instance.
    $this$KNode.event(
        new LottieEventsBinder(onLoaded, onStart, onEnd, onCancel, onRepeat, onUpdate)
    );
    return b2_2.a;
  }
}

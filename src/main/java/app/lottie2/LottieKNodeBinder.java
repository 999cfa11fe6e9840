/*
 * Binds animation callbacks to a LottieImageView. invoke builds a LottieEventsBinder from the six
 * stored callbacks and hands it to the view's event method, which is where the per-event
 * registration in LottieEventsBinder runs. LottieNodeFactory supplies one of these to each KNode
 * it creates.
 */
package app.lottie2;

import app.kcmp.lottie.LottieImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class LottieKNodeBinder implements Function1<LottieImageView, Unit> {
  public final Function1<Boolean, Unit> onLoaded;
  public final Function0<Unit> onStart;
  public final Function0<Unit> onEnd;
  public final Function0<Unit> onCancel;
  public final Function0<Unit> onRepeat;
  public final Function1<Double, Unit> onUpdate;

  public LottieKNodeBinder(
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
  public final Unit invoke(LottieImageView lottieImageView) {
    Function1<Boolean, Unit> onLoaded = this.onLoaded;
    Function0<Unit> onStart = this.onStart;
    Function0<Unit> onEnd = this.onEnd;
    Function0<Unit> onCancel = this.onCancel;
    Function0<Unit> onRepeat = this.onRepeat;
    Function1<Double, Unit> onUpdate = this.onUpdate;

    LottieImageView $this$KNode = lottieImageView;
    // The view must not be null; the check throws before any binding happens.
    Intrinsics.checkNotNullParameter($this$KNode, "$this$KNode");
    // A new binder is created on each call, so the view receives the callbacks held at that
    // moment, nulls included.
    $this$KNode.event(
        new LottieEventsBinder(onLoaded, onStart, onEnd, onCancel, onRepeat, onUpdate)
    );
    return Unit.INSTANCE;
  }
}

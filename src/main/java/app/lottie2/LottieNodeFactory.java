/*
 * Builds the node behind each Lottie layer. invoke makes a new LottieImageView and lets configure
 * adjust it when configure is not null. It then wraps the view in a KNode together with a
 * LottieKNodeBinder that carries the six animation callbacks. LottieKt remembers one factory and
 * calls it only when a node is inserted.
 */
package app.lottie2;

import app.kcmp.lottie.LottieImageView;

import com.kwai.kcmp.compose.ui.node.KNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LottieNodeFactory implements Function0<Object> {
  public final Function1<LottieImageView, Unit> configure;
  public final Function1<Boolean, Unit> onLoaded;
  public final Function0<Unit> onStart;
  public final Function0<Unit> onEnd;
  public final Function0<Unit> onCancel;
  public final Function0<Unit> onRepeat;
  public final Function1<Double, Unit> onUpdate;

  public LottieNodeFactory(
      Function1<LottieImageView, Unit> configure,
      Function1<Boolean, Unit> onLoaded,
      Function0<Unit> onStart,
      Function0<Unit> onEnd,
      Function0<Unit> onCancel,
      Function0<Unit> onRepeat,
      Function1<Double, Unit> onUpdate
  ) {
    this.configure = configure;
    this.onLoaded = onLoaded;
    this.onStart = onStart;
    this.onEnd = onEnd;
    this.onCancel = onCancel;
    this.onRepeat = onRepeat;
    this.onUpdate = onUpdate;
  }

  @Override
  public final Object invoke() {
    Function1<LottieImageView, Unit> configure = this.configure;
    Function1<Boolean, Unit> onLoaded = this.onLoaded;
    Function0<Unit> onStart = this.onStart;
    Function0<Unit> onEnd = this.onEnd;
    Function0<Unit> onCancel = this.onCancel;
    Function0<Unit> onRepeat = this.onRepeat;
    Function1<Double, Unit> onUpdate = this.onUpdate;

    LottieImageView it = new LottieImageView();
    // configure runs on the bare view before the KNode exists; a null configure leaves the view at
    // its defaults.
    if (configure != null) {
      configure.invoke(it);
    }

    // Each call yields a separate view and binder, while the callback references are shared
    // between them.
    return new KNode<>(
        it,
        false,
        new LottieKNodeBinder(onLoaded, onStart, onEnd, onCancel, onRepeat, onUpdate),
        2,
        null
    );
  }
}

package app.lottie2;

import app.kcmp.lottie.LottieImageView;

import com.kwai.kcmp.compose.ui.node.KNode;

import yi2.a_2;
import yi2.l_2;

import zh2.b2_2;

/**
 * Builds a new LottieImageView on every call, applies the optional configure block, then wraps the
 * view in a KNode bound to the animation callbacks.
 */
public final class LottieNodeFactory implements a_2<Object> {
  public final l_2<LottieImageView, b2_2> configure;
  public final l_2<Boolean, b2_2> onLoaded;
  public final a_2<b2_2> onStart;
  public final a_2<b2_2> onEnd;
  public final a_2<b2_2> onCancel;
  public final a_2<b2_2> onRepeat;
  public final l_2<Double, b2_2> onUpdate;

  public LottieNodeFactory(
      l_2<LottieImageView, b2_2> configure,
      l_2<Boolean, b2_2> onLoaded,
      a_2<b2_2> onStart,
      a_2<b2_2> onEnd,
      a_2<b2_2> onCancel,
      a_2<b2_2> onRepeat,
      l_2<Double, b2_2> onUpdate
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
    l_2<LottieImageView, b2_2> configure = this.configure;
    l_2<Boolean, b2_2> onLoaded = this.onLoaded;
    a_2<b2_2> onStart = this.onStart;
    a_2<b2_2> onEnd = this.onEnd;
    a_2<b2_2> onCancel = this.onCancel;
    a_2<b2_2> onRepeat = this.onRepeat;
    l_2<Double, b2_2> onUpdate = this.onUpdate;

    LottieImageView it = new LottieImageView();
    // configure may be null; when present it runs once on the fresh view, before the view is
    // wrapped.
    if (configure != null) {
      configure.invoke(it);
    }

    return new KNode<>(
        it,
        false,
        new LottieKNodeBinder(onLoaded, onStart, onEnd, onCancel, onRepeat, onUpdate),
        2,
        null
    );
  }
}

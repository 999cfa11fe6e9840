/*
 * Replays a Lottie call by capturing every argument of one LottieKt.Lottie invocation, including
 * the already resolved modifier and callbacks. invoke then calls Lottie again with them on the
 * composer it is given. LottieKt hands an instance to the restart scope at the end of each call.
 */
package app.lottie2;

import app.kcmp.lottie.LottieImageView;
import app.kcmp.resource.ImageResource;

import com.kwai.kcmp.compose.ui.Modifier2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LottieComposable implements Function2<Composer, Integer, Unit> {
  public final ImageResource uri;
  public final Modifier2 modifier;
  public final boolean loop;
  public final double progress;
  public final Function1<Boolean, Unit> onPlayingChange;
  public final Function0<Unit> onStart;
  public final Function0<Unit> onEnd;
  public final Function0<Unit> onCancel;
  public final Function0<Unit> onRepeat;
  public final Function1<Double, Unit> onProgress;
  public final Function1<LottieImageView, Unit> configure;
  /**
   * changed and changed2 are the bit masks from the captured call, and flags marks which arguments
   * were left to defaults; invoke passes all three back, changing only the lowest bit of changed.
   */
  public final int changed;
  public final int changed2;
  public final int flags;

  public LottieComposable(
      ImageResource uri,
      Modifier2 modifier,
      boolean loop,
      double progress,
      Function1<Boolean, Unit> onPlayingChange,
      Function0<Unit> onStart,
      Function0<Unit> onEnd,
      Function0<Unit> onCancel,
      Function0<Unit> onRepeat,
      Function1<Double, Unit> onProgress,
      Function1<LottieImageView, Unit> configure,
      int changed,
      int changed2,
      int flags
  ) {
    this.uri = uri;
    this.modifier = modifier;
    this.loop = loop;
    this.progress = progress;
    this.onPlayingChange = onPlayingChange;
    this.onStart = onStart;
    this.onEnd = onEnd;
    this.onCancel = onCancel;
    this.onRepeat = onRepeat;
    this.onProgress = onProgress;
    this.configure = configure;
    this.changed = changed;
    this.changed2 = changed2;
    this.flags = flags;
  }

  @Override
  public final Unit invoke(Composer composer, Integer integer) {
    // The Integer argument is only unboxed, so a null value throws NullPointerException, and its
    // number is otherwise unused.
    integer.intValue();
    // changed gets its lowest bit set before going through updateChangedFlags; inside Lottie, a
    // set lowest bit of changed is kept in dirty and rules out the skip path.
    LottieKt.Lottie(
        uri,
        modifier,
        loop,
        progress,
        onPlayingChange,
        onStart,
        onEnd,
        onCancel,
        onRepeat,
        onProgress,
        configure,
        composer,
        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
        RecomposeScopeImplKt.updateChangedFlags(changed2),
        flags
    );
    return Unit.INSTANCE;
  }
}

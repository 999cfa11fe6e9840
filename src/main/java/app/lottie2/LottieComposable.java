package app.lottie2;

import app.kcmp.lottie.LottieImageView;
import app.kcmp.resource.ImageResource;

import com.kwai.kcmp.compose.ui.Modifier2;

import app.slot.j2_2;
import app.slot.m_2;

import yi2.a_2;
import yi2.l_2;
import yi2.p_2;

import zh2.b2_2;

/**
 * Restart lambda that calls Lottie again with the same arguments, change masks and defaults bits
 * it was built with.
 */
public final class LottieComposable implements p_2<m_2, Integer, b2_2> {
  public final ImageResource uri;
  public final Modifier2 modifier;
  public final boolean loop;
  public final double progress;
  public final l_2<Boolean, b2_2> onPlayingChange;
  public final a_2<b2_2> onStart;
  public final a_2<b2_2> onEnd;
  public final a_2<b2_2> onCancel;
  public final a_2<b2_2> onRepeat;
  public final l_2<Double, b2_2> onProgress;
  public final l_2<LottieImageView, b2_2> configure;
  public final int changed;
  public final int changed2;
  public final int flags;

  public LottieComposable(
      ImageResource uri,
      Modifier2 modifier,
      boolean loop,
      double progress,
      l_2<Boolean, b2_2> onPlayingChange,
      a_2<b2_2> onStart,
      a_2<b2_2> onEnd,
      a_2<b2_2> onCancel,
      a_2<b2_2> onRepeat,
      l_2<Double, b2_2> onProgress,
      l_2<LottieImageView, b2_2> configure,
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
  public final b2_2 invoke(m_2 composer, Integer integer) {
    // The incoming integer is read but not used; the stored masks are passed on instead.
    integer.intValue();
    // The first change mask goes on with bit 0 set, while changed2 and flags pass unchanged.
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
        j2_2.a(changed | 1),
        j2_2.a(changed2),
        flags
    );
    return b2_2.a;
  }
}

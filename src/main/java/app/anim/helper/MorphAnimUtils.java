/*
 * Static helpers for phase-driven path animations. playSequence chains animators one after another
 * and reports the end through a listener held only weakly, so a running set does not keep that
 * listener reachable. createPhaseAnimator drives a PhaseTarget's phase or phaseReverse setter
 * linearly, with a duration proportional to the phase range covered. buildIconPath builds one Path
 * on first use and caches it in a public static field shared by all callers.
 */
package app.anim.helper;

import android.animation.AnimatorListenerAdapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class MorphAnimUtils {

  /**
   * Filled by the first buildIconPath call and returned as the same instance afterwards, so every
   * caller shares it and a change made by one is seen by all.
   */
  public static Path iconPath;

  public static @NonNull AnimatorSet playSequence(
      @NonNull AnimationEndListener listener, Animator... animators) {
    AnimatorSet set = new AnimatorSet();
    // The set holds the listener only weakly; if nothing else references it, the end callback is
    // skipped.
    set.addListener(new WeakAnimatorListener(listener));
    set.playSequentially(animators);
    return set;
  }

  /**
   * True once the view is no longer attached to a window, for example after removal from its
   * parent.
   */
  public static boolean isDetached(View view) {
    return !view.isAttachedToWindow();
  }

  public static class WeakAnimatorListener extends AnimatorListenerAdapter {

    @NonNull public final WeakReference<AnimationEndListener> listenerRef;

    public WeakAnimatorListener(@NonNull AnimationEndListener listener) {
      listenerRef = new WeakReference<>(listener);
    }

    /**
     * Forwards only while the listener is still reachable; the start, cancel and repeat events
     * keep the adapter's empty defaults.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
      AnimationEndListener listener = listenerRef.get();
      if (null == listener) {
        return;
      }
      listener.onAnimationEnd(animation);
    }
  }

  public static @NonNull ValueAnimator createPhaseAnimator(
      PhaseTarget target, boolean reverse, float... phase) {
    ValueAnimator animator;
    // ObjectAnimator resolves these property names by reflection to PhaseTarget.setPhaseReverse
    // and setPhase.
    if (reverse) {
      animator = ObjectAnimator.ofFloat(target, "phaseReverse", phase);
    } else {
      animator = ObjectAnimator.ofFloat(target, "phase", phase);
    }
    // Duration scales with the covered phase range.
    long duration = 533L;
    // Example: phases 0.25 to 1 give 0.75 × 533 = 399 ms after truncation; a single value keeps
    // 533 ms; equal first and last values give 0 ms.
    if (phase.length > 1) {
      duration = (long) (Math.abs(phase[0] - phase[phase.length - 1]) * duration);
    }
    animator.setInterpolator(new LinearInterpolator());
    animator.setDuration(duration);
    return animator;
  }

  public static @NonNull Path buildIconPath() {
    // Built once; later calls return the cached object even if a caller has since changed it.
    if (null == iconPath) {
      Path path = new Path();
      path.moveTo(40, 40);
      path.rLineTo(8.201f, -8.201f);
      path.rCubicTo(4.53f, -4.53f, 11.873f, -4.53f, 16.402f, 0f);
      path.rLineTo(0f, 0f);
      path.cubicTo(66.777214f, 33.9732f, 67.999985f, 36.9252f, 68f, 40f);
      path.rCubicTo(0f, 6.405f, -5.193f, 11.598f, -11.598f, 11.598f);
      path.rLineTo(0f, 0f);
      path.cubicTo(53.327206f, 51.59799f, 50.375202f, 50.375217f, 48.201f, 48.201f);
      path.lineTo(40, 40);
      path.rLineTo(-8.201f, -8.201f);
      path.rCubicTo(-4.53f, -4.53f, -11.873f, -4.53f, -16.402f, 0f);
      path.rLineTo(0f, 0f);
      path.cubicTo(13.222784f, 33.9732f, 12.000012f, 36.925205f, 12f, 40f);
      path.rCubicTo(0f, 6.405f, 5.193f, 11.598f, 11.598f, 11.598f);
      path.rCubicTo(3.076f, 0f, 6.026f, -1.222f, 8.201f, -3.397f);
      path.lineTo(40f, 40f);
      path.close();
      // The trailing moveTo leaves the current point at (40, 40), where both loops meet, after the
      // contour is closed.
      path.moveTo(40f, 40f);
      iconPath = path;
    }
    return iconPath;
  }
}

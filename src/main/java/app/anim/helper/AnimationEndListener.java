/*
 * Callback that receives the Animator once it finishes; MorphAnimUtils delivers it through a weak
 * reference.
 */
package app.anim.helper;

import android.animation.Animator;

public interface AnimationEndListener {
  void onAnimationEnd(Animator animation);
}

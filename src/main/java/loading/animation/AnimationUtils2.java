package loading.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.util.SparseIntArray;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

/**
 * Utils for animation
 */

public class AnimationUtils2 {
    /**
     * Built once and then shared: every caller gets the same Path instance, so callers must not
     * modify it.
     */
    public static Path loadingPath = null;
    /**
     * Maps a resource id to its resolved color. Entries are never evicted, so the first resolved
     * value is returned for later calls with any context.
     */
    public static SparseIntArray colorCache = new SparseIntArray();

    /**
     * Get and cache the loading {@link Path} object: a figure-eight centred at (40, 40).
     */

    public static Path getLoadingPath() {
        if (loadingPath == null) {
            // Cache the loading path
            Path path = new Path();
            path.moveTo(40.0f, 40.0f);
            path.rLineTo(8.201f, -8.201f);
            path.rCubicTo(4.53f, -4.53f, 11.873f, -4.53f, 16.402f, 0.0f);
            path.rLineTo(0.0f, 0.0f);
            path.cubicTo(66.777214f, 33.9732f, 67.999985f, 36.9252f, 68.0f, 40.0f);
            path.rCubicTo(0.0f, 6.405f, -5.193f, 11.598f, -11.598f, 11.598f);
            path.rLineTo(0.0f, 0.0f);
            path.cubicTo(53.327206f, 51.59799f, 50.375202f, 50.375217f, 48.201f, 48.201f);
            // Right lobe spans x 40 to 68 and the left one mirrors it from 12 to 40. Both reach
            // down to y 51.598.
            path.lineTo(40.0f, 40.0f);
            path.rLineTo(-8.201f, -8.201f);
            path.rCubicTo(-4.53f, -4.53f, -11.873f, -4.53f, -16.402f, 0.0f);
            path.rLineTo(0.0f, 0.0f);
            path.cubicTo(13.222784f, 33.9732f, 12.000012f, 36.925205f, 12.0f, 40.0f);
            path.rCubicTo(0.0f, 6.405f, 5.193f, 11.598f, 11.598f, 11.598f);
            path.rCubicTo(3.076f, 0.0f, 6.026f, -1.222f, 8.201f, -3.397f);
            path.lineTo(40.0f, 40.0f);
            path.close();
            path.moveTo(40.0f, 40.0f);

            loadingPath = path;
        }

        return loadingPath;
    }

    /**
     * Create a {@link AnimatorSet} that plays the given animators sequentially and
     * informs the listener when the set ends.
     */

    public static AnimatorSet playSequentiallyWithEnd(final AnimationEndListener endListener, Animator... items) {
        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after cancel(), because a cancelled Animator still reports its end.
                // endListener must not be null.
                endListener.onAnimationEnd(animation);
            }
        });
        set.playSequentially(items);
        return set;
    }

    /**
     * Create a linear {@link ValueAnimator} on the "phase" or "phaseReverse" property,
     * with a duration scaled by the distance between the first and last value.
     */

    public static ValueAnimator createPhaseAnimator(PhaseTarget target, boolean isReverse, float... value) {
        // The setter is found by name at runtime: "phase" resolves to setPhase and "phaseReverse"
        // to setPhaseReverse. Renaming PhaseTarget methods breaks this.
        ValueAnimator animator = ObjectAnimator.ofFloat(target, isReverse ? "phaseReverse" : "phase", value);
        // 533 ms per unit between the first and last value; for example 0 to 0.5 gives 266 ms.
        // Middle values are ignored, equal ends give 0, and a single value gives 533.
        long duration = value.length > 1 ? (long) (533 * Math.abs(value[0] - value[value.length - 1])) : 533;
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Get and cache the Color from the given id to avoid the cost of extracting too many times.
     */

    public static int getCachedColor(Context context, int colorId) {
        int ret = colorCache.get(colorId, -1);
        // -1 is the "missing" sentinel, so a color equal to 0xFFFFFFFF (opaque white) is never
        // cached and is resolved again on every call.
        if (ret == -1) {
            ret = ContextCompat.getColor(context, colorId);
            colorCache.put(colorId, ret);
        }
        return ret;
    }
}

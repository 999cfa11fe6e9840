/*
 * Holds one animation segment: a start and end value, an optional easing interpolator, and the
 * frames where the segment begins and ends. It maps those frames onto the composition's 0-to-1
 * progress range. Start and end progress are computed lazily from the composition's start frame
 * and duration, then cached in fields, so a later change to endFrame is not seen once
 * getEndProgress has run. A keyframe without a composition spans the whole range, 0 to 1.
 */
package animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {

    public final LottieComposition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;
    public float startValueX = -3.9876458E06F;
    public float endValueX = -3.9876458E06F;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;
    /**
     * Float.MIN_VALUE marks a progress that has not been computed yet; the progress getters
     * replace it on their first call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF pathStartPoint = null;
    public PointF pathEndPoint = null;

    public Keyframe(LottieComposition composition, T startValue, T endValue,
          Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a constant keyframe with no composition and no interpolator, so its progress getters
     * return 0 and 1 and isStaticInterpolator reports true.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                // With no end frame the segment runs to the end of the composition.
                endProgress = 1f;
            } else {
                // Example: a composition starting at frame 0 and lasting 100 frames, with a
                // keyframe from 20 to 50, gives 0.2 + 30/100 = 0.5.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = getStartProgress() + durationProgress;
            }
        }
        return endProgress;
    }

    /**
     * Half-open range: a progress equal to the end belongs to the following keyframe, so two
     * adjacent keyframes never both match.
     */
    public boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Offset from the composition's first frame as a fraction of its length: frame 20 in a
            // composition starting at 0 with 100 frames gives 0.2.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    /**
     * True when no interpolator was given, as with the constant-value constructor.
     */
    public boolean isStaticInterpolator() {
        return interpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{"
                + "startValue=" + startValue
                + ", endValue=" + endValue
                + ", startFrame=" + startFrame
                + ", endFrame=" + endFrame
                + ", interpolator=" + interpolator
                + '}';
    }
}

/*
 * Callback that hands back a fixed value for an animated property while recording the frame
 * context of each query in one reused FrameInfo.
 */
package animation.keyframe;

import anim.KeyframeAnimation;

public class ValueCallback<T> {
    public final FrameInfo<T> frameInfo = new FrameInfo<>();
    public KeyframeAnimation<?, ?> animation;
    public T value = null;

    public ValueCallback() {
    }

    public ValueCallback(T staticValue) {
        this.value = staticValue;
    }

    public final void setAnimation(KeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }

    /**
     * Copies every argument into the shared frameInfo, overwriting the previous call's data, then
     * returns the stored value; the arguments never affect the result, which stays null unless the
     * constructor set it.
     */
    public final T getValue(float frame, float startFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        FrameInfo<T> info = frameInfo;
        info.frame = frame;
        info.startFrame = startFrame;
        info.startValue = startValue;
        info.endValue = endValue;
        info.linearKeyframeProgress = linearKeyframeProgress;
        info.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        info.overallProgress = overallProgress;
        return value;
    }
}

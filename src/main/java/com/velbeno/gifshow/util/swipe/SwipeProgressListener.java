/*
 * Receives swipe progress together with a direction value and a velocity ratio, all as floats.
 */
package com.velbeno.gifshow.util.swipe;

public interface SwipeProgressListener {
    /**
     * 滑动进度回调.
     */
    void onProgress(float progress, float direction, float velocityRatio);
}

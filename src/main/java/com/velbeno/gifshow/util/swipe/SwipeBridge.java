/*
 * Implements SwipeUtils.SwipeCallback by calling SwipeUtils.release() when the callback reports
 * that it has finished.
 */
package com.velbeno.gifshow.util.swipe;

public final class SwipeBridge implements SwipeUtils.SwipeCallback {

    @Override
    public final void onFinished() {
        SwipeUtils.release();
    }
}

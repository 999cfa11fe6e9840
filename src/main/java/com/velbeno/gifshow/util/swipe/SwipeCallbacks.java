/*
 * Base class with empty start, end and cancel hooks, so subclasses override only the events they
 * need.
 */
package com.velbeno.gifshow.util.swipe;

public abstract class SwipeCallbacks {

    public void onStart() {
    }

    public void onEnd() {
    }

    public void onCancel() {
    }
}

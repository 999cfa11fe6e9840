/*
 * Receives a SwipeState-annotated int state plus an arbitrary object and returns a boolean.
 */
package com.velbeno.gifshow.util.swipe;

public interface SwipeEventHandler {

    boolean handleEvent(@SwipeState int state, Object object);
}

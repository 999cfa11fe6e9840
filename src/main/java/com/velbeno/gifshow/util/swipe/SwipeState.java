/*
 * Marker annotation with no members, used to tag int swipe-state parameters such as the one in
 * SwipeEventHandler.
 */
package com.velbeno.gifshow.util.swipe;

public @interface SwipeState {
}

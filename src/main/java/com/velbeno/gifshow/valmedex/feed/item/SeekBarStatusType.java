/*
 * Three seek bar states: playing, paused, or being dragged.
 */
package com.velbeno.gifshow.valmedex.feed.item;

public enum SeekBarStatusType {
    PLAYING,
    PAUSED,
    DRAGGING
}

/*
 * Two constants naming a track kind, audio or video, with no further data.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

public enum AudioTrackId {
    AUDIO,
    VIDEO;
}

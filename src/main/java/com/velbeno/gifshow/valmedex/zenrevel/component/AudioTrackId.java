package com.velbeno.gifshow.valmedex.zenrevel.component;

/**
 * Identify audio and video
 * */
public enum AudioTrackId {
    /**
     * Exactly two constants in declaration order: AUDIO first, then VIDEO.
     */
    AUDIO, VIDEO
}

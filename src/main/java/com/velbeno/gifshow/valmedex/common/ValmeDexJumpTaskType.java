/*
 * Lists jump task kinds, each with a fixed integer code that differs from its declaration
 * position.
 */
package com.velbeno.gifshow.valmedex.common;

public enum ValmeDexJumpTaskType {
    ImageToVideo(1),
    TextToImage(0),
    TextToVideo(3);

    public final int value;

    ValmeDexJumpTaskType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}

package com.kwai.video.norsatra2;

import com.kwai.video.minecraft.model.nano.Minecraft;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Helpers of the editor SDK (version 2) for its timeline model.
 */
public class NorsaTra2Utils {

    /** A colour from its channels, each from 0 to 1. */
    public static Minecraft.Color createRGBAColor(float red, float green, float blue, float alpha) {
        Minecraft.Color color = new Minecraft.Color();
        color.setRed(red);
        color.setGreen(green);
        color.setBlue(blue);
        color.setAlpha(alpha);
        return color;
    }

    /** A new random positive id for an asset or task. */
    public static long getRandomID() {
        return ThreadLocalRandom.current().nextLong(1L, Long.MAX_VALUE);
    }
}

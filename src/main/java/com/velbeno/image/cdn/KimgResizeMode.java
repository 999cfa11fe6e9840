package com.velbeno.image.cdn;

/**
 * The Kimg counterpart of {@link CdnResizeMode}, one constant of the same name for each mode.
 */
public enum KimgResizeMode {
    NONE,
    LFIT,
    MFIT,
    FILL,
    PAD,
    FIXED
}

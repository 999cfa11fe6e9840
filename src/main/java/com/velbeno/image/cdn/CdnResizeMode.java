package com.velbeno.image.cdn;

/**
 * How the CDN resizes an image to the requested width and height (none, fit the long or the short
 * side, fill, pad, or fixed size).
 */
public enum CdnResizeMode {
    NONE,
    LFIT,
    MFIT,
    FILL,
    PAD,
    FIXED
}

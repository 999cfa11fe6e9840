/*
 * Four interaction targets: two handlers, the crop range and the cover.
 */
package com.kwai.kmp.feature.create.videoclip.reducer;

public enum KVideoClipSpriteInteractionTarget {
    LEFT_HANDLER,
    RIGHT_HANDLER,
    CROP_RANGE,
    COVER
}

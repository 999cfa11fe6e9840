/*
 * Four touch-interaction phases: DOWN, MOVE, UP and CANCEL, in that order.
 */
package com.kwai.kmp.feature.create.videoclip.reducer;

public enum KVideoClipSpriteInteractionPhase {
    DOWN,
    MOVE,
    UP,
    CANCEL
}

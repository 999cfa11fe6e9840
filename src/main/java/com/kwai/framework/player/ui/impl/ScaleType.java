/*
 * Lists the four scaling modes for player content.
 */
package com.kwai.framework.player.ui.impl;

public enum ScaleType {
    NONE,
    CENTER_SCALE,
    CENTER_CROP,
    CUSTOM_RECT
}

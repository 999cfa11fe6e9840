package com.kwai.kcmp.core.layout;

/**
 * How flex children line up across the main axis; AUTO on a child takes its parent's setting.
 */
public enum FlexAlign {
    AUTO,
    FLEX_START,
    CENTER,
    STRETCH
}

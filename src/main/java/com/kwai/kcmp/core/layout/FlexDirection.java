package com.kwai.kcmp.core.layout;

/**
 * The main axis of a flex container.
 */
public enum FlexDirection {
    COLUMN,
    ROW,
    ROW_REVERSE
}

package com.kwai.kcmp.core.layout;

/**
 * Where a flex container puts its children along its main axis.
 */
public enum FlexJustifyContent {
    FLEX_START,
    CENTER
}

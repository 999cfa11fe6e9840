package com.kwai.kcmp.core.layout;

/**
 * Whether a flex container's children stay on one line.
 */
public enum FlexWrap {
    NOWRAP
}

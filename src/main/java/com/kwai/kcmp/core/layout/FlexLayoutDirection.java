package com.kwai.kcmp.core.layout;

/**
 * The text direction a flex node lays out in; INHERIT takes its parent's.
 */
public enum FlexLayoutDirection {
    INHERIT
}

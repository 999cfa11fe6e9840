package com.kwai.kcmp.compose.ui.unit;

/**
 * Which way horizontal layout runs: left to right or right to left.
 */
public enum LayoutDirection {
    Ltr,
    Rtl
}

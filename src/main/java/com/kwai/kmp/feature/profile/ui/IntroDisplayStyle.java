/*
 * Display states for an intro text, with UNKNOWN and NORMAL alongside the two fold states.
 */
package com.kwai.kmp.feature.profile.ui;

public enum IntroDisplayStyle {
    UNKNOWN,
    NORMAL,
    EXPANDED,      // 展开态
    COLLAPSED      // 折叠态
}

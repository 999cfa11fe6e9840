/*
 * Two ways to show a count: a plain red dot or a numbered bubble.
 */
package com.kwai.kmp.feature.profile.model;

public enum KLUserCountBubbleType {
    RedDot,
    NumberBubble
}

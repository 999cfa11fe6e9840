package com.kwai.camerasdk.models;

/**
 * The width-to-height ratio a camera preview is held to: none (any size), 1:1, 4:3, 16:9 or 9:16.
 */
public enum AspectRatio {
    kAspectRatioNone,
    kAspectRatio1x1,
    kAspectRatio4x3,
    kAspectRatio16x9,
    kAspectRatio9x16
}

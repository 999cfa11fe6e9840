/*
 * Mutable jank settings, enabled by default, with defaults of 42 for the frame interval, 6 for the
 * fluency frame count and 60 for the maximum frame count.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class JankMonitorConfig(var enable: Boolean = true,
                                var fluencyFrameInterval: Long = 42,
                                var fluencyFrameCount: Int = 6,
                                var maxFrameCount: Int = 60)

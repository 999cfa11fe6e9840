/*
 * Mutable settings that are enabled by default, with a cost limit of 4 and a jank-count limit of
 * 120.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class DoFrameMonitorConfig(var enable: Boolean = true,
                                var maxCost: Long = 4,
                                var maxJankCount: Int = 120)

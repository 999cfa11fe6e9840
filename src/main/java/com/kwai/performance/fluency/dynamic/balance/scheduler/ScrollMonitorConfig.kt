/*
 * Holds a single mutable flag; unlike the jank and do-frame settings, it defaults to off.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class ScrollMonitorConfig(var enable: Boolean = false)

/*
 * Bundles the jank, scroll and touch monitor settings in one mutable value; each field defaults to
 * a newly built instance of its type.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class ChildThreadTaskConfig(var jankMonitorConfig: JankMonitorConfig = JankMonitorConfig(),
                                 var scrollMonitorConfig: ScrollMonitorConfig = ScrollMonitorConfig(),
                                 var touchMonitorConfig: TouchMonitorConfig = TouchMonitorConfig())

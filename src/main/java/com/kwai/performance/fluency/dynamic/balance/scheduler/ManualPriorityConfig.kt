/*
 * Maps string keys to ManualPriority entries; the map may be null and has no default.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class ManualPriorityConfig(var priorityMap: Map<String, ManualPriority>?)

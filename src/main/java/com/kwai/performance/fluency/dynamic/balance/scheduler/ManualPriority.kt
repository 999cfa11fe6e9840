/*
 * Pairs an integer priority with a nullable list of related pages; neither field has a default.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class ManualPriority(var priority: Int,
                          var relatePages: List<String>?)

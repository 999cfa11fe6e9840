package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

/**
 * The touch monitor's part of ChildThreadTaskConfig, handed to TouchConstraint. Its callers read
 * no settings from it yet, so it holds none.
 */
@Keep
class TouchMonitorConfig

/*
 * Derives a constraint state from the gaps between frame timestamps sent by the default jank
 * monitor. A gap of at least config.fluencyFrameInterval ms sets the state false and clears the
 * run of smooth frames. The state returns to true once fluencyFrameCount smooth frames build up or
 * maxFrameCount frames pass since the last reset, whichever comes first.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl

import androidx.annotation.Keep
import app.log.FluencyLogger
import app.marker.BaseConstraint
import app.monitor.JankListener
import app.monitor.JankMonitor
import com.kwai.performance.fluency.dynamic.balance.scheduler.JankMonitorConfig

@Keep
class JankConstraint(private val config: JankMonitorConfig) : BaseConstraint<JankListener>(),
    JankListener {
    override val monitor: JankMonitor = JankMonitor.DEFAULT

    override val monitorListener: JankListener = this

    var fluencyFrameCheckCount = 0
    var totalCheckCount = 0
    var lastFrameTime = 0L

    companion object {
        const val TAG = "JankConstraint"
    }

    /**
     * Backs isConstraint and setConstraint with a flag that starts true; volatile, so a write on
     * the frame thread is visible to readers on other threads.
     */
    @Volatile
    private var isConstraint: Boolean = true

    override fun doFrame(frameTimeNanos: Long) {
        // Gap in whole milliseconds, truncated. On the first call lastFrameTime is 0, so the gap
        // equals the full timestamp and is treated as jank whenever it reaches the interval.
        val delta = (frameTimeNanos - lastFrameTime) / 1_000_000
        if (delta < config.fluencyFrameInterval) {
            fluencyFrameCheckCount++
        } else {
            FluencyLogger.instance.d(TAG, "onJank $delta")
            fluencyFrameCheckCount = 0
            updateConstraintState(false)
        }
        lastFrameTime = frameTimeNanos

        totalCheckCount++

        if (fluencyFrameCheckCount >= config.fluencyFrameCount
            || totalCheckCount >= config.maxFrameCount
        ) {
            fluencyFrameCheckCount = 0
            totalCheckCount = 0

            updateConstraintState(true)
        }
    }

    override fun isConstraint(): Boolean = isConstraint

    override fun setConstraint(isConstraint: Boolean) {
        this.isConstraint = isConstraint
    }
}

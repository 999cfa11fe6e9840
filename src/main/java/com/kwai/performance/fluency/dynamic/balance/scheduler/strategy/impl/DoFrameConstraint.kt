/*
 * Turns frame costs from the default frame monitor into the base constraint state: a frame costing
 * at most config.maxCost sets it true, and a slower frame sets it false.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl

import androidx.annotation.Keep
import app.marker.BaseConstraint
import app.monitor.DoFrameListener
import app.monitor.DoFrameMonitor
import com.kwai.performance.fluency.dynamic.balance.scheduler.DoFrameMonitorConfig

@Keep
class DoFrameConstraint(
  private val config: DoFrameMonitorConfig,
) : BaseConstraint<DoFrameListener>(), DoFrameListener {

  private var jankCount = 0

  override val monitor: DoFrameMonitor = DoFrameMonitor.DEFAULT

  override val monitorListener: DoFrameConstraint = this

  private val maxJankCount = config.maxJankCount

  override fun onDoFrameCompleted(cost: Long) {
    if (maxJankCount <= 0) {
      val updateCost = cost <= config.maxCost
      updateConstraintState(updateCost)
    } else {
      if (cost <= config.maxCost) {
        jankCount = 0
        updateConstraintState(true)
        return
      } else {
        jankCount++
      }
      // With maxJankCount 3, the first and second consecutive slow frames report false, the third
      // reports true and clears the count, and a fourth starts over at one and reports false.
      if (jankCount >= maxJankCount) {
        jankCount = 0
        updateConstraintState(true)
      } else {
        updateConstraintState(false)
      }
    }
  }
}

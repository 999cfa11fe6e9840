/*
 * Holds the constraint false while a touch gesture is in progress, using events from the default
 * touch monitor. The first finger going down sets it false, and lifting the last finger or a
 * cancel sets it true.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl

import android.view.MotionEvent
import androidx.annotation.Keep
import app.log.FluencyLogger
import app.marker.BaseConstraint
import app.monitor.TouchMonitor
import app.touch.TouchListener
import com.kwai.performance.fluency.dynamic.balance.scheduler.TouchMonitorConfig

@Keep
class TouchConstraint(
    private val config: TouchMonitorConfig,
) : BaseConstraint<TouchListener>(), TouchListener {

    companion object {
        const val TAG = "TouchConstraint"
    }

    override val monitor: TouchMonitor = TouchMonitor.DEFAULT

    override val monitorListener: TouchConstraint = this

    override fun onTouchEvent(event: MotionEvent) {
        // Other actions, such as moves and extra pointers going down or up, leave the state
        // unchanged.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                FluencyLogger.instance.i(TAG, "touch action_down")
                updateConstraintState(false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                FluencyLogger.instance.i(TAG, "touch action_up or cancel")
                updateConstraintState(true)
            }
        }
    }
}

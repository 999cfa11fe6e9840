/*
 * Ends a TTI measurement with reason timeout 30 seconds after start, unless prepare first removes
 * and cancels that scene's pending runnable. Runnables are posted on the background handler, one
 * per scene, and the callbacks map is guarded by its own monitor.
 */
package app.tti.frame

import com.kwai.performance.fluency.tti.monitor.TTIData
import common.BackgroundTaskRunner

object HandlerTtiTracker : TTIStrategy {

    private val callbacks = mutableMapOf<String, Runnable>()

    private class TimeoutRunnable(
        private val ttiData: TTIData,
        runnable: Runnable?,
        private val finishCallback: (ttiData: TTIData) -> Unit,
    ) : Runnable {
        override fun run() {
            // Data already finished elsewhere keeps its own reason.
            if (ttiData.isFinished) {
                return
            }

            ttiData.setFinishReason("timeout")
            finishCallback(ttiData)
        }
    }

    override fun prepare(ttiData: TTIData) {
        val runnable = synchronized(callbacks) {
            callbacks.remove(ttiData.scene)
        } ?: return
        BackgroundTaskRunner.handler.removeCallbacks(runnable)
    }

    override fun start(ttiData: TTIData, finishCallback: (ttiData: TTIData) -> Unit) {
        val runnable: Runnable
        synchronized(callbacks) {
            // Repeated starts for a scene are ignored until prepare removes its entry, even after
            // the timeout has fired.
            if (callbacks.containsKey(ttiData.scene)) {
                return
            }
            runnable = TimeoutRunnable(ttiData, null, finishCallback)
            callbacks[ttiData.scene!!] = runnable
        }
        // 使用超时兜底检测
        BackgroundTaskRunner.handler.postDelayed(runnable, 30000L)
    }
}

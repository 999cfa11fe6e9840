/*
 * Ends a TTI measurement on the next Choreographer frame. start posts one frame callback per scene
 * and records it in callbacks, and prepare removes and cancels the callback for that scene. The
 * map is guarded by its own monitor, and the Choreographer calls run outside the lock.
 */
package app.tti.frame

import android.view.Choreographer
import com.kwai.performance.fluency.tti.monitor.TTIData

object ChoreographerTtiTracker : TTIStrategy {

    @JvmField
    val choreographer: Choreographer = Choreographer.getInstance()

    private val callbacks = mutableMapOf<String, Choreographer.FrameCallback>()

    private class TTIFrameCallback(
        private val ttiData: TTIData,
        private val finishCallback: (ttiData: TTIData) -> Unit,
    ) : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // Data that is already finished keeps the reason set elsewhere.
            if (ttiData.isFinished) {
                return
            }
            ttiData.setFinishReason("onFrame")
            finishCallback(ttiData)
        }
    }

    override fun prepare(ttiData: TTIData) {
        val callback = synchronized(callbacks) {
            callbacks.remove(ttiData.scene)
        } ?: return
        choreographer.removeFrameCallback(callback)
    }

    override fun start(ttiData: TTIData, finishCallback: (ttiData: TTIData) -> Unit) {
        val callback: Choreographer.FrameCallback
        synchronized(callbacks) {
            // A repeated start for the same scene is ignored. The entry is not removed when the
            // frame fires, only by prepare.
            if (callbacks.containsKey(ttiData.scene)) {
                return
            }
            // The frame-recording callback (app.tti.frame.TTIFrameCallback) fills frameUptimes,
            // which the upload needs.
            callback = app.tti.frame.TTIFrameCallback(ttiData, finishCallback)
            callbacks[ttiData.scene!!] = callback
        }
        choreographer.postFrameCallback(callback)
    }
}

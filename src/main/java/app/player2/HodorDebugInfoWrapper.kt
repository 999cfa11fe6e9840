/*
 * Wraps the Hodor debug info API around an implementation loaded by class name at construction.
 * Every call is forwarded to that implementation when it loaded and does nothing otherwise, so
 * getHodorView returns null when the debug tools are absent.
 */
package app.player2

import android.view.View
import com.kwai.video.hodor.debuginfo.HodorDebugInfoWrapperApi

class HodorDebugInfoWrapper : HodorDebugInfoWrapperApi {
    private var wrapped: HodorDebugInfoWrapperApi? = null
    private val implClassName: String = "com.kwai.video.hodor_debug_tools.debuginfo.plugin.HodorDebugInfoWrapperImpl"
    private var initialized: Boolean = false
    private val pluginTag: String = "HPPlugin"


    init {
        loadWrapper()
    }

    override fun startTimer() {
        wrapped?.startTimer()
    }

    override fun stopTimer() {
        wrapped?.stopTimer()
    }

    override fun getHodorView(): View? {
        return wrapped?.getHodorView()
    }

    // Loads the debug tools implementation by reflection, if it is present.
    private fun loadWrapper() {
        try {
            // Once a load succeeds, later calls return early. A failed load leaves wrapped null
            // and initialized false.
            if (initialized) {
                return
            }
            // This needs an accessible no-argument constructor. A missing class, a failed
            // construction or a failed cast is caught below and leaves the wrapper inert.
            val impl = Class.forName(implClassName).newInstance() as HodorDebugInfoWrapperApi
            wrapped = impl
            initialized = true
        } catch (e: Exception) {
            val sb = StringBuilder()
            sb.append(" occur some exception ! :( ")
            sb.append(e.message)
            e.printStackTrace()
        }
    }

    override fun startTimer(interval: Int) {
        wrapped?.startTimer(interval)
    }
}

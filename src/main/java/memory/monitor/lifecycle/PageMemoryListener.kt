/*
 * Turns page log events into MemoryMonitor sections named by the page string. Events 1 and 3 open
 * a section, and 2 and 4 close it. Any other event code is ignored.
 */
package memory.monitor.lifecycle

import app.log.report.PageEventListener
import com.kwai.performance.overhead.memory.monitor.MemoryMonitor
import com.velbeno.gifshow.performance.monitor.memory.MemoryMonitorInitModule
import config.MemoryConfig

internal class PageMemoryListener(
    private val monitorModule: MemoryMonitorInitModule
) : PageEventListener {
    /**
     * Logging is reported as synchronous exactly when the async memory-log config is off.
     */
    override fun isSyncLogging(): Boolean {
        return !MemoryConfig.instance.enableMemoryMonitorLogAsync
    }

    override fun onPageEvent(page: String, event: Int, params: String) {
        when (event) {
            1, 3 -> {
                // event 3 only opens a section when sections start on resume
                if (event == 1 || monitorModule.startSectionOnResume) {
                    // Page sections pass sectionType 1, while activity sections use startSection's
                    // default.
                    MemoryMonitor.startSection(page, sectionType = 1)
                }
            }
            2, 4 -> {
                MemoryMonitor.stopSection(page)
            }
        }
    }
}

/*
 * Opens and closes MemoryMonitor sections named after each activity's class as activities move
 * through their lifecycle. The module's startSectionOnResume flag decides when a section opens: on
 * create when the flag is false, on resume when it is true. A section is closed on every pause,
 * whatever the flag says.
 */
package memory.monitor.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.startup2.LogOptFlag
import com.kwai.performance.overhead.memory.monitor.MemoryMonitor
import com.velbeno.gifshow.performance.monitor.memory.MemoryMonitorInitModule

internal class ActivityMemoryCallbacks(
    private val monitorModule: MemoryMonitorInitModule
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // When sections start on resume, creation opens nothing and onActivityResumed opens the
        // section instead.
        if (monitorModule.startSectionOnResume) {
        } else {
            // The section is named by class name, so two instances of the same activity class
            // share one section name.
            MemoryMonitor.startSection(activity.javaClass.name)
            if (LogOptFlag.logOptFlag != 0) {
                StringBuilder().append("start activity section ").append(activity)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (monitorModule.startSectionOnResume) {
            MemoryMonitor.startSection(activity.javaClass.name)
            if (LogOptFlag.logOptFlag != 0) {
                StringBuilder().append("start activity section ").append(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // This runs under either flag setting, so each section opened in onActivityCreated or
        // onActivityResumed is closed here by the same class name.
        MemoryMonitor.stopSection(activity.javaClass.name)
        if (LogOptFlag.logOptFlag != 0) {
            StringBuilder().append("stop activity section ").append(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

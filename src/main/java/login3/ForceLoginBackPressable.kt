/*
 * Turns the back key into a double-press exit: a first press shows a toast and stores its time,
 * and a second press within 2500 ms kills the app's other processes, finishes each tracked
 * activity's task and ends its own process. The stored time is the only state kept between calls.
 * Each stage first asks PatchProxy, whose result can replace either the whole method or just the
 * exit step.
 */
package login3

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import backpress.BackPressable
import com.kwai.framework.activitycontext.ActivityContext
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import app.toast2.ToastUtil
import app.context.AppContextHolder
import kotlin.system.exitProcess

class ForceLoginBackPressable : BackPressable {
    /**
     * Starts at zero, so the very first press always takes the toast branch.
     */
    private var lastBackPressTime: Long = 0L

    override fun onBackPressed(): Boolean {
        val proxyResult = PatchProxy.apply(this, ForceLoginBackPressable::class.java, "1")
        // Any result other than the PatchProxyResult class object is returned as the answer, and
        // the rest is skipped.
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as Boolean
        }
        val now = System.currentTimeMillis()
        // Example: a press at T stores T; a press at T+1000 falls inside the window and exits,
        // while one at T+3000 shows the toast again and restarts the window.
        if (now - this.lastBackPressTime > 2500) {
            ToastUtil.show(2131887156, 2131827054)
            this.lastBackPressTime = now
        } else {
            // The exit steps run only when applyVoid returns false.
            if (!PatchProxy.applyVoid(this, ForceLoginBackPressable::class.java, "2")) {
                val am: ActivityManager = AppContextHolder.getAppContext()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningApps: List<ActivityManager.RunningAppProcessInfo> = am.runningAppProcesses
                // Kill every other process of the app before finishing the tasks and exiting
                for (runningAppProcess in runningApps.filter {
                    it.pid != Process.myPid()
                }) {
                    Process.killProcess(runningAppProcess.pid)
                }
                for (act in ActivityContext.getInstance().activityStack) {
                    // Entries whose get() is null are skipped.
                    act.get()?.finishAndRemoveTask()
                }

                Process.killProcess(Process.myPid())
                // Runs after the current process is killed, as a second way out of it.
                exitProcess(0)
            }
        }
        return true
    }

    companion object
}

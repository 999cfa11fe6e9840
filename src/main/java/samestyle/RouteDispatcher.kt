package samestyle

import android.app.Activity
import com.velbeno.utility.KLogger

/** Starts a route's task; when the task fails to start, its fallback runs instead. */
object RouteDispatcher {
    private const val TAG = "RouteDispatcher"

    @JvmStatic
    fun dispatch(activity: Activity, primaryTask: Runnable, fallbackTask: Runnable) {
        if (activity.isFinishing) return
        try {
            primaryTask.run()
        } catch (e: Exception) {
            KLogger.e(TAG, "dispatch: primary task failed, falling back", e)
            fallbackTask.run()
        }
    }
}

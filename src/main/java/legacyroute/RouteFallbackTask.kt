package legacyroute

import com.velbeno.gifshow.valmedex.create.main.ValmeDexLegacySameStyleRouteActivity

/** Sends the page's link to the legacy page when the native route could not be started. */
class RouteFallbackTask(private val activity: ValmeDexLegacySameStyleRouteActivity) : Runnable {
    override fun run() {
        val uri = activity.intent?.data
        if (uri != null) {
            activity.fallbackToLegacy(uri, "dispatch_failed")
        } else {
            activity.finishWithoutTransition()
        }
    }
}

package legacyroute

import android.net.Uri
import com.velbeno.gifshow.valmedex.create.main.ValmeDexLegacySameStyleRouteActivity

/** Queries the link's work and routes it to a native create page (or the legacy page). */
class RouteLaunchTask(
    private val activity: ValmeDexLegacySameStyleRouteActivity,
    private val uri: Uri,
    private val workId: String?,
    private val params: Map<String, String>,
) : Runnable {
    override fun run() {
        val id = workId
        if (id.isNullOrBlank()) {
            activity.fallbackToLegacy(uri, "invalid_entry")
            return
        }
        activity.queryWorkAndRoute(uri, id, params)
    }
}

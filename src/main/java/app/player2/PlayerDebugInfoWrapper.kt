/*
 * Wraps the player debug info API around an implementation found by reflection when the object is
 * built. Every method forwards to it through a safe call. Without that class, every monitor,
 * listener and extra-info call does nothing, and getPlayerView returns null.
 */
package app.player2

import android.view.View
import com.kwai.player.debuginfo.KwaiPlayerDebugInfoProvider
import com.kwai.player.debuginfo.OnPluginReportListener
import com.kwai.player.debuginfo.PlayerDebugInfoWrapperApi

class PlayerDebugInfoWrapper : PlayerDebugInfoWrapperApi {
    private var wrapped: PlayerDebugInfoWrapperApi? = null
    private val implClassName: String = "com.kwai.video.kwaiplayer_debug_tools.plugin.PlayerDebugInfoWrapperImpl"
    private var initialized: Boolean = false


    init {
        loadWrapper()
    }

    override fun stopMonitor() {
        wrapped?.stopMonitor()
    }

    override fun getPlayerView(): View? {
        return wrapped?.getPlayerView()
    }

    // Loads the debug tools implementation by reflection, if it is present.
    private fun loadWrapper() {
        try {
            // Calls made after a successful load return here without creating a second instance.
            if (initialized) {
                return
            }
            // The instance is created with the no-argument constructor and cast to the API. A
            // missing class or a failed cast throws into the catch below.
            val impl = Class.forName(implClassName).newInstance() as PlayerDebugInfoWrapperApi
            wrapped = impl
            initialized = true
        } catch (e: Exception) {
            // After a failure wrapped stays null, which turns every forwarding method into a
            // no-op.
            e.printStackTrace()
        }
    }

    override fun setReportListener(listener: OnPluginReportListener?) {
        wrapped?.setReportListener(listener)
    }

    override fun startMonitor(provider: KwaiPlayerDebugInfoProvider?) {
        wrapped?.startMonitor(provider)
    }

    override fun replaceExtraInfo(extraKey: String?, extraValue: String?, mode: Int) {
        wrapped?.replaceExtraInfo(extraKey, extraValue, mode)
    }
}

package ui

import com.kwai.framework.preference.ValmeDexSwitchManager

/**
 * Switch config: whether saving a work as a live photo is offered. Off unless the switch config
 * turns it on.
 */
object LivePhotoSwitch {
    fun isEnabled(): Boolean = ValmeDexSwitchManager.getBoolean("valmedex_live_photo_download", false)
}

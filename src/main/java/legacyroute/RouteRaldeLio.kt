package legacyroute

import com.kwai.framework.preference.ValmeDexSwitchManager

/**
 * Switch config: whether a legacy same-style link is first matched to a native create page. Off
 * unless the switch config turns it on; off, every such link goes to the legacy page.
 */
object RouteRaldeLio {
    @JvmStatic
    fun isEnabled(): Boolean = ValmeDexSwitchManager.getBoolean("valmedex_legacy_same_style_route", false)
}

/*
 * Reads three launch timestamps from the container's launch-model options and packs them, after a
 * leading 1, into a LaunchTimingInfo for the "system" module. A missing container, model, options
 * map or key gives 0 for that timestamp.
 */
package bridge.launch

import app.krn.bridge2.BridgeContext
import model.bridge.LaunchTimingInfo

class SystemStartupTimings: PageLoadBridge {
    override fun getModuleName(): String {
        return "system"
    }

    override fun getPageLoadData(bridgeContext: BridgeContext): LaunchTimingInfo {
        val model = bridgeContext.krnContainer?.launchModel
        val options = model?.launchOptions
        // A missing key falls back to 0L, but a present value must be a Number, or the casts below
        // throw ClassCastException.
        val startTimestamp = options?.get("startTimestamp") ?: 0L
        val onCreateTimestamp = options?.get("onCreateTimestamp") ?: 0L
        val onLoadBundleTimestamp = options?.get("onLoadBundleTimestamp") ?: 0L
        return LaunchTimingInfo(
            1,
            (startTimestamp as Number).toLong(),
            (onCreateTimestamp as Number).toLong(),
            (onLoadBundleTimestamp as Number).toLong()
        )
    }
}

/*
 * Routes calls from the host into Kotlin. The first call to callKotlinMethod registers the page
 * types and builds a NativeBridge whose callback forwards native calls to the delegate. It
 * registers that bridge under arg0, which must then be a String. Every call, the first included,
 * is then passed on to BridgeManager.callKotlinMethod.
 */
package com.kwai.kcmp.core.android

import bridge.NativeBridge

import com.kwai.kcmp.core.IKCMPCoreEntry
import org.json.JSONException

import pages.ActionResult
import pages.DebugSwitch
import pages.KdsListViewAdapter
import pages.OfflineOptions
import pages.OmniEditAction
import pages.PageRegistry

import bridge.BridgeManager

class KCMPCoreEntry : IKCMPCoreEntry {

    override var delegate: IKCMPCoreEntry.Delegate? = null

    override fun triggerRegisterPages() {
        ActionResult.register()
        OfflineOptions.register()
        DebugSwitch.register()
        OmniEditAction.register()
        PageRegistry.register()

        // 访问该对象以触发其初始化
        KdsListViewAdapter
    }

    @JvmField
    var hadRegisterNativeBridge = false

    @Throws(JSONException::class)
    override fun callKotlinMethod(
        type: Int,
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?
    ) {
        // Setup runs once per instance; if triggerRegisterPages throws, the flag stays false and
        // the next call tries again.
        if (!hadRegisterNativeBridge) {
            triggerRegisterPages()
            hadRegisterNativeBridge = true
            val bridge = NativeBridge()
            bridge.setCallback(object : NativeBridge.Callback {
                override fun callNative(
                    type: Int,
                    arg0: Any?,
                    arg1: Any?,
                    arg2: Any?,
                    arg3: Any?,
                    arg4: Any?,
                    arg5: Any?
                ): Any? {
                    // The delegate is read at call time, so one set after setup is still used;
                    // with none set, the result is null.
                    return delegate?.callNative(type, arg0, arg1, arg2, arg3, arg4, arg5)
                }
            })
            // Only the first call's arg0 names the bridge; later calls reuse it whatever arg0 they
            // carry.
            BridgeManager.registerNativeBridge(arg0 as String, bridge)
        }
        BridgeManager.callKotlinMethod(type, arg0, arg1, arg2, arg3, arg4, arg5)
    }
}

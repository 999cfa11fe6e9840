/*
 * Defines an init module with priority 0 whose execute step does nothing, and which holds
 * link-event callbacks that only write log lines. Its state fields are volatile or atomic, and the
 * enable switch is read once when the module is constructed.
 */
package com.velbeno.gifshow.init.module

import android.os.Handler
import android.os.Looper
import com.kwai.framework.init.InitModule
import com.kwai.framework.preference.ValmeDexSwitchManager
import com.velbeno.utility.KLogger
import logconfig.LogConfig
import java.util.concurrent.atomic.AtomicInteger
import link.LinkEventListener
import io.reactivex.disposables.Disposable

class KLinkInitModule : InitModule() {
    private val logTag = "KLink"

    /**
     * ready, disposable and linkToken are volatile, so a write made on one thread is visible to
     * reads on other threads without locking.
     */
    @Volatile
    private var ready: Boolean = false
    @Volatile
    private var disposable: Disposable? = null
    @Volatile
    private var linkToken: String? = null

    /**
     * retryCount starts at 0 and is an AtomicInteger, so increments from several threads are not
     * lost.
     */
    private val retryCount = AtomicInteger(0)
    /**
     * Read once when the module is created, so later changes to "valmedex_klink_enable" are not seen
     * by this instance. It is true when the switch is unset.
     */
    private val klinkEnabled: Boolean =
        ValmeDexSwitchManager.getBoolean("valmedex_klink_enable", /*default*/ true)
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getPriority(): Int = 0
    override fun execute() {
    }

    /**
     * Each callback logs its event name and any arguments under the KLink tag, and only when
     * LogConfig.level is non-zero; none of them changes the module's fields.
     */
    private val linkEventListener = object : LinkEventListener {
        override fun onLinkEventLogoff() {
            if (LogConfig.level != 0) KLogger.log(logTag, "onLinkEventLogoff")
        }

        override fun onLinkEventGetServiceToken() {
            if (LogConfig.level != 0) KLogger.log(logTag, "onLinkEventGetServiceToken")
        }

        override fun onLinkEventInvalidServiceToken() {
            if (LogConfig.level != 0) KLogger.log(logTag, "onLinkEventInvalidServiceToken")
        }

        override fun onLinkEventInvalidPacket() {
            if (LogConfig.level != 0) KLogger.log(logTag, "onLinkEventInvalidPacket")
        }

        override fun onLinkEventRelogin(code: Int, msg: String) {
            if (LogConfig.level != 0) KLogger.log(logTag, "onLinkEventRelogin code = $code, msg = $msg")
        }

        override fun onLinkEventIgnoreActionDueToLogoff() {
            if (LogConfig.level != 0) KLogger.log(logTag, "onLinkEventIgnoreActionDueToLogoff")
        }

        override fun onLinkEventConnectStateChanged(oldState: Int, newState: Int) {
            if (LogConfig.level != 0) KLogger.log(logTag, "onLinkEventConnectStateChanged oldState = $oldState, newState = $newState")
        }

        override fun onLinkEventAppIdUpdated(appId: Int) {
            if (LogConfig.level != 0) KLogger.log(logTag, "onLinkEventAppIdUpdated appId = $appId")
        }
    }
}

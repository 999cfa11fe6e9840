/*
 * Takes a push payload as a JSON string plus its Channel and runs it through the matching
 * interceptor chain: commands through CommandChain, shown notifications through NotificationChain
 * and clicks through ClickChain. Each method logs the call with the current process name, then
 * hands the work to runOnUiThread. Inside that block the payload is parsed, the chain is built
 * with interceptors from Processor, the extra pairs are copied into its deliverParam, and
 * proceed() starts it. Any Throwable from parsing or from the chain is caught inside that block,
 * logged and reported.
 */
package com.kwai.android.register.processor.manager

import com.kwai.android.common.bean.Channel
import com.kwai.android.common.bean.CommandData
import com.kwai.android.common.bean.PushData
import com.kwai.android.common.ext.getProcessName
import com.kwai.android.common.ext.parseNotificationFleshData
import com.kwai.android.common.ext.parseShellData
import com.kwai.android.common.ext.runOnUiThread
import com.kwai.android.common.utils.ContextProvider
import com.kwai.android.common.utils.PushLogcat
import com.kwai.android.register.Processor
import com.kwai.android.register.core.click.ClickChain
import com.kwai.android.register.core.command.CommandChain
import com.kwai.android.register.core.notification.NotificationChain

import pushcomponent.PushComponents

object CurrentProcessorManager {

    /**
     * Callable from Java as a static method; params are optional key/value pairs for the chain,
     * e.g. commandProcess(json, channel, "a" to 1) hands the pair a=1 to the chain.
     */
    @JvmStatic
    fun commandProcess(commandData: String, channel: Channel, vararg params: Pair<String, Any?>) {
        PushLogcat.i(
                "KwaiPushSDK",
                "CurrentProcessorManager commandProcess call! current process:${ContextProvider.context.getProcessName()} channel:$channel json: $commandData"
        )
        runOnUiThread {
            try {
                val interceptors = Processor.getCommandInterceptorList(2)
                // parseShellData's result is cast to CommandData, so a payload that parses to
                // another type throws ClassCastException and ends up in the catch below.
                CommandChain(
                        ContextProvider.context,
                        parseShellData(commandData) as CommandData,
                        channel,
                        interceptors
                ).apply {
                    // The pairs are copied before proceed() so that interceptors can read them;
                    // with no params nothing is added.
                    deliverParam.putAll(params)
                }.proceed()
            } catch (e: Throwable) {
                PushLogcat.e(
                        "KwaiPushSDK",
                        "CurrentProcessorManager commandProcess error!! channelIndex:${channel.ordinal} data:$commandData",
                        e
                )
                // Command failures go to the error reporter, not the push listener; a Throwable
                // with no message is reported with an empty string, and the channel is sent as its
                // ordinal, e.g. "0" for the first enum constant.
                PushComponents.getErrorReporter().report(
                    "tag_error_aidl_error",
                    e.message ?: "",
                    e,
                    "method" to "commandProcess",
                    "channelIndex" to "${channel.ordinal}",
                    "data" to commandData
                )
            }
        }
    }

    @JvmStatic
    fun showNotification(pushData: String, channel: Channel, vararg params: Pair<String, Any?>) {
        PushLogcat.i(
                "KwaiPushSDK",
                "CurrentProcessorManager notificationProcess call! current process:${ContextProvider.context.getProcessName()} channel:$channel json: $pushData"
        )
        runOnUiThread {
            try {
                val interceptors = Processor.getNotificationInterceptorList(2)
                NotificationChain(
                        ContextProvider.context,
                        parseShellData(pushData) as PushData,
                        channel,
                        interceptors = interceptors
                ).apply {
                    deliverParam.putAll(params)
                }.proceed()
            } catch (e: Throwable) {
                // Unlike commandProcess, notification failures are passed with the raw JSON to the
                // push listener's onPushError before they are logged.
                PushComponents.getPushListener().onPushError(pushData, e, channel)
                PushLogcat.e(
                        "KwaiPushSDK",
                        "CurrentProcessorManager notificationProcess error! channel:$channel json: $pushData",
                        e
                )
            }
        }
    }

    @JvmStatic
    fun clickNotification(pushData: String, channel: Channel, isPassThrough: Boolean,
                          vararg params: Pair<String, Any?>) {
        PushLogcat.i(
                "KwaiPushSDK",
                "CurrentProcessorManager clickProcess call! current process:${ContextProvider.context.getProcessName()} channel:$channel json: $pushData"
        )
        runOnUiThread {
            try {
                val interceptors = Processor.getClickInterceptorList(2)
                // Clicks are parsed with parseNotificationFleshData instead of parseShellData, and
                // isPassThrough is handed straight to ClickChain.
                ClickChain(
                        ContextProvider.context,
                        parseNotificationFleshData(pushData) as PushData, channel, isPassThrough,
                        interceptors = interceptors
                ).apply {
                    deliverParam.putAll(params)
                }.proceed()
            } catch (e: Throwable) {
                PushLogcat.e(
                        "KwaiPushSDK",
                        "CurrentProcessorManager click call error! channel:$channel json: $pushData",
                        e
                )
                // Click failures are logged first and then sent to onPushError, the reverse of the
                // order in showNotification.
                PushComponents.getPushListener().onPushError(pushData, e, channel)
            }
        }
    }
}

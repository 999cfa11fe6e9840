/*
 * Fails outgoing OkHttp requests to the log collect endpoints by throwing IOException without
 * calling chain.proceed while ProcessStateChecker reports uploads gated; every other request
 * proceeds unchanged. Paths match by prefix, so sub-paths are gated too.
 */
package com.kwai.framework.logupload

import com.velbeno.utility.KLogger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import uploadgate.ProcessStateChecker

class EvmeroCollectGateInterceptor : Interceptor {

    companion object {
        // Evmero 上报接口路径，按前缀匹配
        private val GATED_PATHS = arrayOf(
            "/rest/log/sdk/collect",
            "/rest/log/sdk/realtime/collect",
            "/rest/log/sdk/heartbeat/collect"
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url().encodedPath()
        var matched = false
        for (gatedPath in GATED_PATHS) {
            if (path.startsWith(gatedPath)) {
                matched = true
                break
            }
        }
        // ProcessStateChecker is asked only for matched paths, so unrelated requests never depend
        // on it; the error is logged before throwing.
        if (matched && ProcessStateChecker.isUploadGated()) {
            KLogger.e(
                "EvmeroCollectGateInterceptor",
                "backlog upload gated, path=$path"
            )
            throw IOException(
                "Backlog upload gated: no UI seen in process or background Push pending, path=$path"
            )
        }
        return chain.proceed(request)
    }
}

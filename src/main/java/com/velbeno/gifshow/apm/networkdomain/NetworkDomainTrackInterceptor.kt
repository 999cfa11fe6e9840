/*
 * Observes each outgoing OkHttp request and, when DomainFilter matches its host and encoded path,
 * passes both to DomainReporter, then forwards the unchanged request down the chain.
 */
package com.velbeno.gifshow.apm.networkdomain

import domaintrack.DomainFilter
import domaintrack.DomainReporter
import java.io.IOException
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Response

class NetworkDomainTrackInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        try {
            // 观察失败不影响发送
            val url = request.url
            val host = url.host
            if (host.isNotEmpty()) {
                val path = url.encodedPath
                if (DomainFilter.matches(host, path)) {
                    DomainReporter.report(host, path)
                }
            }
        } catch (t: Throwable) {
            // swallow to ensure zero side-effect
            AppLogger.Default.d("ValmeDexNetworkDomain", "observe failed: $t")
        }
        // This call sits outside the try, so errors from proceed still reach the caller, while
        // errors while observing are only logged.
        return chain.proceed(request)
    }
}

package offline

import com.kuaishou.webkit.WebResourceRequest
import com.kwai.yoda.bridge.YodaBaseWebView
import offline.model.OfflineResponse
import java.io.File

/**
 * Answers a web view's resource requests locally; null lets the request go to the network.
 */
abstract class WebResourceHandler {
    abstract fun shouldInterceptRequest(request: WebResourceRequest, view: YodaBaseWebView?): OfflineResponse?

    /** Only an existing, readable regular file can be served. */
    fun isValidFile(file: File?): Boolean = file != null && file.isFile && file.canRead()
}

/*
 * Turns a KMPHttpRequest into an OkHttp Request and holds a shared OkHttpClient for sending it.
 * buildRequest resolves scheme and host, adds query parameters and headers, converts the request
 * body variant into an OkHttp body, and wraps that body in ProgressRequestBody when a real
 * progress listener is present. ProgressRequestBody routes every write through ProgressSink.
 * ProgressSink counts bytes and reports progress either on the main thread through mainHandler or
 * directly on the writing thread.
 */
package app.network

import android.os.Handler
import android.os.Looper
import app.config2.RouteConfig
import app.feed.network.KMPHttpRequest
import app.feed.network.ProgressListener
import app.feed.network.RequestBody2
import app.feed.network.RetryPolicy
import app.feed.network.RouteInfo
import com.google.gson.Gson
import com.kwai.framework.model.router.RouteType
import com.kwai.kmp.sdk.networking.enums.CookieHeaderMode
import com.kwai.kmp.sdk.networking.enums.KMPContentTypeEnum
import com.kwai.kmp.sdk.networking.enums.SchemeEnum
import cl2.Buffer
import cl2.BufferedSink
import cl2.ForwardingSink
import cl2.Okio
import cl2.Sink
import okhttp3.Dispatcher
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import service.ServiceLocator
import schedulers.AppSchedulers
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

class OkHttpNetworkClient {
    @JvmField
    val client: OkHttpClient = run {
        val executorService = Executors.newFixedThreadPool(
            8,
            NetworkThreadFactory
        ) as ThreadPoolExecutor
        val dispatcher = Dispatcher(executorService)
        dispatcher.maxRequests = 64
        dispatcher.maxRequestsPerHost = 8

        ServiceLocator.getService(-1961311520)
            .let { it as RouteConfig }
            .buildRoute(
                RouteType.API,
                AppSchedulers.NETWORKING
            ).client.newBuilder()
            .dispatcher(dispatcher)
            .build()
    }

    @JvmField
    val gson = Gson()

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    companion object

    internal fun buildRequest(request: KMPHttpRequest): Request {
        // When baseUrl is null, the scheme falls back to HTTPS.
        val scheme = request.baseUrl ?: SchemeEnum.HTTPS.value
        // A route given by type becomes that type's value plus a fixed domain suffix. A route
        // given by host is used unchanged. Any other route falls back to the API type's value with
        // the same suffix.
        val host = when (val route = request.route) {
            is RouteInfo.ByRouteType -> route.routeType.value + ".mock-host.com"
            is RouteInfo.ByHost -> route.host
            else -> com.kwai.kmp.sdk.networking.enums.RouteType.API.value + ".mock-host.com"
        }

        val urlBuilder =
            okhttp3.HttpUrl.Builder().scheme(scheme)
                .host(host).addPathSegments(request.path)

        for ((key, value) in request.queryParams) {
            urlBuilder.addQueryParameter(key, value)
        }
        val url = urlBuilder.build()

        val headersBuilder =
            Headers.Builder()
        for ((key, value) in request.headers) {
            headersBuilder.add(key, value)
        }

        // Add timeout headers if specified in the callback config
        request.callback?.let { config ->
            if (config.connectTimeout() > 0) {
                headersBuilder.add(
                    "connectionTimeout",
                    config.connectTimeout()
                        .toString()
                )
            }
            if (config.writeTimeout() > 0) {
                headersBuilder.add(
                    "writeTimeout",
                    config.writeTimeout().toString()
                )
            }
            if (config.readTimeout() > 0) {
                headersBuilder.add("readTimeout", config.readTimeout().toString())
            }
        }
        if (request.contentType != KMPContentTypeEnum.NONE) {
            // The check is case-insensitive and looks only at caller headers, so a caller
            // "content-type" entry stops the default from being added.
            val hasContentType =
                request.headers.keys.any { it.equals("content-type", ignoreCase = true) }
            if (!hasContentType) {
                // Only add the Content-Type header when the caller did not set one
                headersBuilder.add(
                    "Content-Type",
                    request.contentType.value
                )
            }
        }
        val headers = headersBuilder.build()

        val body = request.body
        val reqBody = when (body) {
            is RequestBody2.EmptyBody -> null
            is RequestBody2.JsonBody -> {
                // If the content type's value does not parse as a media type, application/json is
                // used instead.
                RequestBody.create(
                    MediaType.parse(request.contentType.value)
                        ?: MediaType.parse("application/json"),
                    body.data
                )
            }
            is RequestBody2.FormBody2 -> {
                val builder =
                    FormBody.Builder()
                for ((key, value) in body.params) {
                    // Every form value is sent as its toString() text.
                    builder.add(key, value.toString())
                }
                builder.build()
            }
            is RequestBody2.MultiPartBody -> {
                val builder =
                    MultipartBody.Builder().setType(MultipartBody.FORM)
                for (part in body.parts) {
                    when (part) {
                        is RequestBody2.MultiPartBody.MultiPartPart.FormFieldPart -> {
                            builder.addFormDataPart(part.name, part.value)
                        }
                        is RequestBody2.MultiPartBody.MultiPartPart.FilePart -> {
                            val mediaType =
                                MediaType.parse(part.mediaType)
                                    ?: MediaType.parse("application/octet-stream")
                            val fileBody = RequestBody.create(mediaType, part.content)
                            // A file part with no fileName is sent under the name "file".
                            builder.addFormDataPart(part.name, part.fileName ?: "file", fileBody)
                        }
                    }
                }
                builder.build()
            }
            is RequestBody2.StreamingBody -> {
                val mediaType =
                    MediaType.parse(body.mediaType)
                        ?: MediaType.parse("application/octet-stream")
                RequestBody.create(mediaType, body.content)
            }
        }

        val finalBody =
            if (reqBody != null && request.progressListener != null && request.progressListener != ProgressListener.none()) {
                ProgressRequestBody(
                    reqBody,
                    request.progressListener!!,
                    request.dispatchType
                )
            } else {
                reqBody
            }

        // OkHttp's method() throws if a body-requiring method such as POST gets a null body, or if
        // GET or HEAD gets a body. The cookie mode is stored as a tag keyed by its class so later
        // stages can read it with tag(CookieHeaderMode::class.java).
        return Request.Builder()
            .url(url)
            .method(request.method.name, finalBody)
            .headers(headers)
            .tag(CookieHeaderMode::class.java, request.cookieHeaderMode)
            .build()
    }

    inner class ProgressRequestBody(
        private val delegate: RequestBody,
        private val progressListener: ProgressListener,
        private val dispatchStrategy: RetryPolicy
    ) : RequestBody() {
        override fun contentLength(): Long = delegate.contentLength()

        override fun contentType(): MediaType? = delegate.contentType()

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            val bufferedSink =
                ProgressSink(sink, contentLength(), progressListener, dispatchStrategy)
            val realSink = Okio.buffer(bufferedSink)
            delegate.writeTo(realSink)
            // Without this flush, bytes still held in the buffer would not reach ProgressSink
            // before writeTo returns, so the final progress report could be missing.
            realSink.flush()
        }
    }

    /**
     * Reports cumulative progress after each chunk has been forwarded to the wrapped sink.
     */
    inner class ProgressSink(
        delegate: Sink,
        private val totalBytes: Long,
        private val progressListener: ProgressListener,
        private val dispatchStrategy: RetryPolicy
    ) : ForwardingSink(delegate) {
        private var bytesWritten = 0L

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            val progress =
                if (totalBytes > 0) bytesWritten.toDouble() / totalBytes else 0.0
            // This snapshot freezes the count for the posted lambda. Otherwise the lambda would
            // read the field when it runs, after later writes had already increased it.
            val written = bytesWritten

            when (dispatchStrategy) {
                is RetryPolicy.DefaultRetry -> mainHandler.post {
                    progressListener.onProgress(
                        written,
                        totalBytes,
                        progress
                    )
                }
                is RetryPolicy.NoRetry -> progressListener.onProgress(
                    bytesWritten,
                    totalBytes,
                    progress
                )
            }
        }
    }
}

/*
 * Reports failed HTTP exchanges that pass through this OkHttp interceptor to MonitorReporter,
 * keyed by an endpoint path and the request body text, both worked out before the request is sent.
 * A thrown IOException or RuntimeException is reported and then rethrown unchanged. A completed
 * response is reported when it is an HTTP failure or when its JSON body carries an "error" field
 * that hasApiError accepts. The path prefers the Retrofit method annotation in the Invocation tag
 * and falls back to the URL path. The reporting calls catch their own exceptions, so a reporting
 * failure does not replace the response or the original exception.
 */
package com.velbeno.gifshow.valmedex.net.monitor

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

import com.velbeno.utility.Log

import debugconfig.LogConfig

import retrofit2.Invocation

import java.io.IOException
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

import okhttp3.Request
import okhttp3.Response

import apimonitor.CallUtils
import apimonitor.MonitorReporter

import okhttp3.Interceptor

/**
 * 接口业务侧出错监控拦截器。
 *
 * 请求异常、HTTP 失败或响应体中包含 API 级错误时上报。
 */
class ValmeDexApiErrorInterceptor : Interceptor {

    /**
     * Path and param are computed before proceed so both the success branch and the failure
     * branches can use them. Throwables other than IOException and RuntimeException propagate
     * without a report.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = getPathFromRequest(request)
        val param = getParamFromRequest(request)
        return try {
            val response = chain.proceed(request)
            // Peeking or parsing the body can throw; this catch makes sure the response is still
            // returned to the caller.
            try {
                reportResponse(response, path, param)
            } catch (_: Throwable) {
                // 上报失败不影响请求
            }
            response
        } catch (e: IOException) {
            reportFailure(chain, path, param, e)
            throw e
        } catch (e: RuntimeException) {
            reportFailure(chain, path, param, e)
            throw e
        }
    }

    private fun reportFailure(
        chain: Interceptor.Chain,
        path: String,
        param: String,
        e: Exception
    ) {
        try {
            val call = chain.call()
            // A canceled call is reported only when CallUtils.shouldReport approves it; a failure
            // on a call that was not canceled is always reported.
            if (call.isCanceled()) {
                if (CallUtils.shouldReport(call)) {
                    MonitorReporter.report(path, param, describeException(e))
                }
            } else {
                MonitorReporter.report(path, param, describeException(e))
            }
        } catch (_: Throwable) {
            // 上报失败不影响请求
        }
    }

    /**
     * Example: SocketTimeoutException("timeout") becomes "SocketTimeoutException: timeout", and an
     * exception with a null or empty message gives just its simple class name.
     */
    private fun describeException(e: Exception): String {
        val message = e.message
        return if (message.isNullOrEmpty()) {
            e.javaClass.simpleName
        } else {
            e.javaClass.simpleName + ": " + message
        }
    }

    private fun reportResponse(response: Response, path: String, param: String) {
        val responseData = getResponseData(response)
        // For a 2xx response only the body matters: it is reported when hasApiError accepts it,
        // and otherwise nothing is reported.
        if (response.isSuccessful) {
            if (hasApiError(responseData)) {
                MonitorReporter.report(path, param, responseData)
            }
            return
        }

        // For a non-2xx response, a body with an accepted API error is sent as is; otherwise the
        // status line is sent, e.g. an empty 503 body gives "HTTP 503 Service Unavailable" when
        // the server sent that reason phrase.
        MonitorReporter.report(path, param, responseData.takeIf { it.isNotEmpty() && hasApiError(it) }
            ?: "HTTP ${response.code} ${response.message}")
    }

    private fun getPathFromRequest(request: Request): String {
        try {
            // The annotated path from the Invocation tag comes first; a missing tag or annotation, an
            // empty value or any exception falls back to the URL path.
            request.tag(Invocation::class.java)?.let { tag ->
                getAnnotatedPath(tag.method())?.takeIf { it.isNotEmpty() }
                    ?.let { return it }
            }
        } catch (_: Throwable) {
            // ignore
        }
        // The fallback is logged only when LogConfig.level is not 0.
        if (LogConfig.level != 0) {
            Log.l(TAG, "request_path_fallback: ${request.url.encodedPath}")
        }
        // The fallback is the concrete encoded path such as "/users/42", while the annotation
        // gives the unexpanded template such as "users/{id}".
        return request.url.encodedPath
    }

    private fun getAnnotatedPath(method: Method): String? {
        method.getAnnotation(GET::class.java)?.let { return it.value }
        method.getAnnotation(POST::class.java)?.let { return it.value }
        method.getAnnotation(PUT::class.java)?.let { return it.value }
        method.getAnnotation(DELETE::class.java)?.let { return it.value }
        method.getAnnotation(PATCH::class.java)?.let { return it.value }
        method.getAnnotation(HEAD::class.java)?.let { return it.value }
        return null
    }

    /**
     * Returns "" when there is no body or when writing it fails. The text is decoded with the
     * content type's charset, or UTF-8 when the type or its charset is absent.
     */
    private fun getParamFromRequest(request: Request): String {
        val body = request.body ?: return ""
        return try {
            val buffer = okio.Buffer()
            body.writeTo(buffer)
            val mediaType = body.contentType()
            val charset = mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            buffer.readString(charset)
        } catch (_: Throwable) {
            ""
        }
    }

    private fun getResponseData(response: Response): String {
        return try {
            // peekBody copies the whole body without consuming the original, so the caller can
            // still read the response after reporting.
            response.peekBody(Long.MAX_VALUE).string()
        } catch (_: Throwable) {
            ""
        }
    }

    /**
     * True only when "error" is a JsonObject with a non-empty JsonPrimitive "brief", a non-empty JsonObject without
     * "brief", or a non-empty JsonPrimitive.
     */
    private fun hasApiError(responseData: String): Boolean {
        // Blank text and text that is not valid JSON (through the catch) both count as no error,
        // as does a top-level array or primitive.
        if (responseData.isBlank()) {
            return false
        }
        return try {
            val json = JsonParser.parseString(responseData)
            when {
                json is JsonObject -> {
                    val errorElement = json.get("error") ?: return false
                    when {
                        errorElement is JsonNull -> false
                        errorElement is JsonObject -> when {
                            // If "brief" is present but empty, null or not a primitive, this gives
                            // false even when "error" has other keys;
                            // {"error":{"brief":"","code":1}} gives false, while
                            // {"error":{"code":1}} gives true.
                            errorElement.has("brief") -> {
                                val brief = errorElement.get("brief")
                                brief != null && brief !is JsonNull && brief is JsonPrimitive &&
                                    brief.asString.isNotEmpty()
                            }
                            errorElement.size() > 0 -> true
                            else -> false
                        }
                        // A non-string primitive counts through its string form, so {"error":0}
                        // gives "0" and is treated as an error.
                        errorElement is JsonPrimitive -> errorElement.asString.isNotEmpty()
                        else -> false
                    }
                }
                else -> false
            }
        } catch (_: Throwable) {
            false
        }
    }

    companion object {
        private const val TAG = "ValmeDexApiErrorInterceptor"
    }
}

/*
 * OkHttp interceptor that marks each request that has a body as gzip-encoded and swaps in a
 * GzipRequestBody built from a buffered copy of the original body, while requests without a body
 * pass through untouched.
 */
package com.kwai.kop.utils

import gzip.GzipRequestBody
import gzip.RequestBodyBuffer

import okio.Buffer

import okhttp3.Interceptor
import okhttp3.Response

class GzipInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // A request with no body, such as a plain GET, is sent as is.
        if (originalRequest.body() == null) {
            return chain.proceed(originalRequest)
        }
        val requestBuilder = originalRequest.newBuilder()
            .header("Content-Encoding", "gzip")
        val method = originalRequest.method()
        val originalBody = originalRequest.body()!!

        val originalBodyBuffer = RequestBodyBuffer(originalBody)
        val buffer = Buffer()
        originalBodyBuffer.writeTo(buffer)
        val compressedRequest = requestBuilder
            .method(method, GzipRequestBody(originalBodyBuffer, buffer))
            .build()
        return chain.proceed(compressedRequest)
    }

}

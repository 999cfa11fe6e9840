package gzip

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Stands for a request's original body while it is read out for compression: same content type,
 * length and bytes.
 */
class RequestBodyBuffer(val body: RequestBody) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        body.writeTo(sink)
    }
}

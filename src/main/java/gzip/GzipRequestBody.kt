package gzip

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.Okio

/**
 * A body whose bytes are the gzip of the original body's bytes (read out into [content]); the
 * content type stays the original's and the length is the compressed size.
 */
class GzipRequestBody(private val original: RequestBody, content: Buffer) : RequestBody() {

    private val compressed: Buffer = Buffer().also { out ->
        val gzipSink = Okio.buffer(GzipSink(out))
        gzipSink.writeAll(content)
        gzipSink.close()
    }

    override fun contentType(): MediaType? = original.contentType()

    override fun contentLength(): Long = compressed.size()

    override fun writeTo(sink: BufferedSink) {
        sink.write(compressed.snapshot())
    }
}

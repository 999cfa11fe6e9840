// Stands in for the server-sent-events (SSE) client SDK's request, which no registry serves: the
// stream's address, its query parameters, whether the connection renews a subscription, the time
// cursor to resume from, the business type and the extra headers; DefaultHttpClient opens it.
package network

import okhttp3.HttpUrl
import okhttp3.Request

class EntryTagBuilder(
    val url: String,
    val params: Map<String, String>,
    val renew: Boolean,
    val timeCursor: String?,
    val bizType: String,
    val headers: Map<String, String>,
    val lastEventId: String?,
) {
    /** The GET request of the stream: the parameters, cursor and type as query, the event id as Last-Event-ID. */
    fun toRequest(): Request {
        val url = HttpUrl.get(url).newBuilder()
        params.forEach { (key, value) -> url.addQueryParameter(key, value) }
        url.addQueryParameter("renew", renew.toString())
        timeCursor?.let { url.addQueryParameter("timeCursor", it) }
        url.addQueryParameter("bizType", bizType)
        val builder = Request.Builder().url(url.build()).header("Accept", "text/event-stream")
        headers.forEach { (key, value) -> builder.header(key, value) }
        lastEventId?.let { builder.header("Last-Event-ID", it) }
        return builder.build()
    }
}

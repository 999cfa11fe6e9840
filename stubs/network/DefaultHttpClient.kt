// Stands in for the server-sent-events (SSE) client SDK's default client, which no registry
// serves. It hands the stream to OkHttp's own SSE reader (okhttp-sse): each event's data is
// emitted, the flow ends when the server closes the stream and fails when the connection does.
package network

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/** readTimeoutSeconds 0 waits on an open stream without a limit. */
class DefaultHttpClient(readTimeoutSeconds: Int) : HttpClient {
    private val client = OkHttpClient.Builder().readTimeout(readTimeoutSeconds.toLong(), TimeUnit.SECONDS).build()

    override fun connect(request: EntryTagBuilder): Flow<String> = callbackFlow {
        val source = EventSources.createFactory(client).newEventSource(request.toRequest(), object : EventSourceListener() {
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                trySend(data)
            }

            override fun onClosed(eventSource: EventSource) {
                close()
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                close(t ?: IOException("update stream failed: " + response?.code()))
            }
        })
        awaitClose { source.cancel() }
    }
}

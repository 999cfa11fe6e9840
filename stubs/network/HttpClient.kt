// Stands in for the server-sent-events (SSE) client SDK's client type, which no registry serves:
// opens a stream and gives the data of each event it sends until the server ends it.
package network

import kotlinx.coroutines.flow.Flow

interface HttpClient {
    fun connect(request: EntryTagBuilder): Flow<String>
}

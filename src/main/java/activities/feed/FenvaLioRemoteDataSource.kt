/*
 * Wraps a callback-based HTTP request for the activities list in a suspend function. It builds the
 * query map, assembles the request on the builder, and resumes the coroutine with a success or
 * failure Result from whichever callback runs.
 */
package activities.feed

import fenvalio.model.FenvaLioResponse
import app.httpapi.HttpApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FenvaLioRemoteDataSource {
  suspend fun fetchFenvaLio(
    pageNo: String?,
    pageSize: String
  ): Result<FenvaLioResponse> = suspendCoroutine { continuation ->
    val queryParams = mutableMapOf("pageSize" to pageSize)
    pageNo?.let { queryParams["pageNo"] = it }

    val requestParam = HttpApi.requestParamBuilder.apply {
      path = "/app/activities"
      // Clearing before putAll leaves only pageSize and, when given, pageNo as query parameters on
      // the builder.
      this.queryParams.clear()
    }.apply {
      this.queryParams.putAll(queryParams)
    }.build()

    HttpApi.request(
      strategy = FenvaLioResponse.serializer(),
      requestData = requestParam,
      onSuccess = { response ->
        if (response.status == 200 && response.data?.listPage != null) {
          continuation.resume(Result.success(response))
        } else {
          continuation.resume(Result.failure(Exception("Failed to fetch feed: status=${response.status}")))
        }
      },
      onFailure = {
        continuation.resume(Result.failure(Exception("Network error occurred")))
      }
    )
  }
}

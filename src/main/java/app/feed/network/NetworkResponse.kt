/*
 * Models the outcome of a network call as a closed set of cases. The error case holds a throwable
 * plus any HTTP code, headers or platform response that are known. The three success cases each
 * hold a parsed platform response, bytes or text, along with the HTTP code and headers.
 */
package app.feed.network

import java.util.Arrays

sealed class NetworkResponse<T> {
  data class ErrorResponse(
    val throwable: Throwable,
    val httpCode: Int? = null,
    val headers: Map<String, String>? = null,
    val platformResponse: PlatformResponse<*>? = null,
  ) : NetworkResponse<Nothing>()

  internal data class Json<T>(
    val platformResponse: PlatformResponse<T>,
    val httpCode: Int,
    val headers: Map<String, String>,
  ) : NetworkResponse<T>()

  internal data class Binary(
    val data: ByteArray,
    val httpCode: Int,
    val headers: Map<String, String>,
  ) : NetworkResponse<ByteArray>() {
    // Equality and hash code depend only on the byte content.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Binary) return false
      // Arrays.equals compares the elements; the generated data-class equality would compare array
      // references.
      return Arrays.equals(data, other.data)
    }

    /**
     * Uses the same byte content as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int = Arrays.hashCode(data)
  }

  internal data class RawText(
    val text: String,
    val httpCode: Int,
    val headers: Map<String, String>,
  ) : NetworkResponse<String>()
}

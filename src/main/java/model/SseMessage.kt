package model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One message of the update stream: its type ("AppInstruct" for an instruction), the
 * instruction's code (1 moves the time cursor), when it was sent, and its data.
 */
@Serializable
data class SseMessage(
    val type: String? = null,
    val code: Int? = null,
    val timestamp: Long? = null,
    val data: JsonElement? = null,
)

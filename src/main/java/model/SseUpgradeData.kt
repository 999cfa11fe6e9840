package model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The data of an update-stream instruction: the payload that describes the upgrade. */
@Serializable
data class SseUpgradeData(
    val payload: JsonObject? = null,
)

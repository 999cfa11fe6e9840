/*
 * Gson maps the JSON key "audioList" into a Serializable AudioInfo list.
 */
package app.edit.state

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SelectAudioFromNativeResult(
    @SerializedName("audioList")
    val audioList: List<AudioInfo>,
) : Serializable

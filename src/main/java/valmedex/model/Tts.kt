/*
 * Gson-mapped speaker record that resolves emotion keys against its emotions list, either to a
 * display name or to a key kept only when an emotion is enabled.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Tts(
    @SerializedName("emotions")
    val emotions: List<Emotion>,
    @SerializedName("exampleUrl")
    val exampleUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("new")
    val new: Boolean,
    @SerializedName("speakerId")
    val speakerId: String
) : Serializable {
    @SerializedName("typeList")
    val typeList: List<String> = emptyList()

    @SerializedName("avatarUrl")
    val avatarUrl: String = ""

    fun getEmotionNameAccordingToKey(emotionKey: String?): String? {
        return if (emotionKey == null) {
            null
        } else emotions.find { it.key == emotionKey }?.name
    }

    // The key is only kept when the speaker has at least one enabled emotion.
    fun compatibleEmotionKeyOrEmpty(emotionKey: String?): String {
        // A null enable counts as disabled, and the key itself is never checked against the list,
        // so key "x" with one enabled emotion returns "x".
        val emotions = emotions.filter { it.enable == true }
        return if (emotions.isNotEmpty()) {
            if (emotionKey == null) {
                ""
            } else {
                emotionKey
            }
        } else {
            ""
        }
    }
}

/*
 * Holds a resource string and an integer status that Gson reads from the JSON fields of the same
 * names, with equals, hashCode and toString written out by hand over both fields.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class TtsData(
    @SerializedName("resource")
    val resource: String,
    @SerializedName("status")
    val status: Int
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TtsData) return false

        if (this.resource != other.resource) return false
        if (this.status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Resource hash times 31 plus status; for example, status 2 adds 2 to the resource term.
        var result = resource.hashCode() * 31
        return result + status.hashCode()
    }

    override fun toString(): String {
        return "TTSData(resource=$resource, status=$status)"
    }
}

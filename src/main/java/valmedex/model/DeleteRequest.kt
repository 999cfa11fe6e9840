/*
 * Gson-mapped request body holding task and work id pairs; callers add DeleteItem entries to
 * workInfos before sending.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class DeleteRequest : Serializable {
    /**
     * Starts empty, so a request with no added items serializes as an empty list.
     */
    @SerializedName("workInfos")
    var workInfos: ArrayList<DeleteItem> = arrayListOf()

    data class DeleteItem constructor(
        @SerializedName("taskId")
        val taskId: String,
        @SerializedName("workId")
        val workId: String
    ) : Serializable {
        companion object {
            private const val serialVersionUID = -1724368354677806177L
        }
    }

    companion object {
        private const val serialVersionUID = 7856536279142494322L
    }
}

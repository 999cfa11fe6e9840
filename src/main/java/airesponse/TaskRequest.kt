/*
 * Gson maps a task request to JSON: a type string, named string arguments, and inputs that each
 * point at a url, work id, token or blob storage.
 */
package airesponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class TaskRequest: Serializable {
    @SerializedName("arguments")
    var arguments: ArrayList<Argument> = ArrayList()

    @SerializedName("type")
    var type: String = ""

    /**
     * The setter is private but the list itself can still change, so callers add inputs to it
     * instead of replacing it.
     */
    @SerializedName("inputs")
    var inputs: ArrayList<Input> = ArrayList()
        private set

    data class Argument(
        val name: String,
        val value: String,
    ): Serializable

    data class Input(
        var name: String = "",
        var inputType: String = "",
        var url: String? = null,
        var fromWorkId: String? = null,
        var token: String? = null,
        var blobStorage: String? = null
    ): Serializable

}

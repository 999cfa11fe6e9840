package airesponse

import java.io.Serializable
import qj.c_2

class TaskRequest: Serializable {
    @c_2("arguments")
    var arguments: ArrayList<Argument> = ArrayList()

    @c_2("type")
    var type: String = ""

    @c_2("inputs")
    var inputs: ArrayList<Input> = ArrayList()
        /**
         * Callers can add to or clear this list but cannot replace it.
         */
        private set

    /**
     * Stays Serializable so that serializing a TaskRequest holding arguments does not fail.
     */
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

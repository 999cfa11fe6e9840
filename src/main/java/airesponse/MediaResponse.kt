/*
 * Gson maps the JSON of a media reply onto these classes. MediaResponse adds a data object holding
 * the source size, the processed result, a status code, a request id and a message. Gson sets
 * fields by reflection, so the private setters only block later changes from other code.
 */
package airesponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import valmedex.model.BaseResponse

class MediaResponse: BaseResponse() {
    @SerializedName("data")
    var data: MediaResponseData? = null
        private set

    /**
     * Gson can use this no-argument constructor, so keys missing from the JSON leave status at 0
     * and requestId and message empty.
     */
    class MediaResponseData: Serializable {
        @SerializedName("mediaInfo")
        var mediaInfo: MediaInfo? = null
            private set

        @SerializedName("res")
        var res: Res? = null
            private set

        /**
         * Unlike its sibling fields, status keeps a public setter and can be changed after
         * parsing.
         */
        @SerializedName("status")
        var status: Int = 0

        @SerializedName("requestId")
        var requestId: String = ""
            private set

        @SerializedName("message")
        var message: String = ""
            private set

        data class MediaInfo(
            @SerializedName("width")
            val width: Int,

            @SerializedName("height")
            val height: Int): Serializable

        data class Res(
            @SerializedName("normalizedVideo")
            val normalizedVideo: String,

            @SerializedName("normalizedVideoCover")
            val normalizedVideoCover: String,

            @SerializedName("duration")
            val duration: Int,

            @SerializedName("hasAudio")
            val hasAudio: Boolean,

            @SerializedName("width")
            val width: Int,

            @SerializedName("height")
            val height: Int,

            @SerializedName("fps")
            val fps: Float,

            @SerializedName("sampleAspectRatio")
            val sampleAspectRatio: String,

            @SerializedName("size")
            val size: Int
        ): Serializable
    }
}

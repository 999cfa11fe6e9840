package airesponse

import java.io.Serializable
import qj.c_2
import valmedex.model.BaseResponse

class MediaResponse: BaseResponse() {
    @c_2("data")
    var data: MediaResponseData? = null
        /**
         * Null until set, so read it with a null check.
         */
        private set

    class MediaResponseData: Serializable {
        @c_2("mediaInfo")
        var mediaInfo: MediaInfo? = null
            private set

        @c_2("res")
        var res: Res? = null
            private set

        /**
         * Only status has a public setter; the other fields here are writable only inside this
         * class.
         */
        @c_2("status")
        var status: Int = 0

        @c_2("requestId")
        var requestId: String = ""
            private set

        @c_2("message")
        var message: String = ""
            private set

        data class MediaInfo(
            @c_2("width")
            val width: Int,

            @c_2("height")
            val height: Int): Serializable

        /**
         * With no defaults, every field must be supplied; size is an Int, so values above
         * Int.MAX_VALUE cannot be held.
         */
        data class Res(
            @c_2("normalizedVideo")
            val normalizedVideo: String,

            @c_2("normalizedVideoCover")
            val normalizedVideoCover: String,

            @c_2("duration")
            val duration: Int,

            @c_2("hasAudio")
            val hasAudio: Boolean,

            @c_2("width")
            val width: Int,

            @c_2("height")
            val height: Int,

            @c_2("fps")
            val fps: Float,

            @c_2("sampleAspectRatio")
            val sampleAspectRatio: String,

            @c_2("size")
            val size: Int
        ): Serializable
    }
}

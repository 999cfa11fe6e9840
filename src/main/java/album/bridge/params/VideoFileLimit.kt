/*
 * Holds Gson-mapped video size and duration limits and builds three messages from localized
 * strings, swapping a fixed number in each text for the configured value.
 */
package album.bridge.params

import app.exception.AppContext
import album.bridge.params.DurationFormatKt.formatMillisAsSeconds
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoFileLimit(
    @SerializedName("maxFileSize")
    val maxFileSize: Long,  // 最大文件大小
    @SerializedName("maxDuration")
    val maxDuration: Long,
    @SerializedName("minDuration")
    val minDuration: Long
) : Serializable {

    fun getMaxDurationLimitTip(): String {
        // replace swaps every occurrence of the text "60", not only the first.
        return AppContext.getString2(R.string.ALBUM_VIDEO_LIMIT_DURATION)
            .replace("60", formatMillisAsSeconds(maxDuration))
    }

    fun getMinDurationLimitTip(): String {
        return AppContext.getString2(R.string.ALBUM_VIDEO_LIMIT_DURATION_MIN)
            .replace("2", formatMillisAsSeconds(minDuration))
    }

    fun getMaxSizeLimitTip(): String {
        // Bytes are divided by 1048576 and shown with two decimals, so 104857600 becomes "100.00".
        return AppContext.getString2(R.string.ALBUM_VIDEO_FILE_LIMIT)
            .replace("100", String.format("%.2f", maxFileSize / (1024 * 1024.toDouble())))
    }
}

/*
 * Holds Gson-mapped image size and dimension limits; the four getters read a stored 0 as unset and
 * fall back to the same 300 minimum and 4096 maximum used as constructor defaults.
 */
package album.bridge.params

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageFileLimit @JvmOverloads constructor(
    @SerializedName("maxFileSize")
    val maxFileSize: Long,  // 最大文件限制
    @SerializedName("maxWidth")
    val maxWidth: Int = 4096,   // 最大文件宽度
    @SerializedName("maxHeight")
    val maxHeight: Int = 4096,  // 最大文件高度
    @SerializedName("minWidth")
    val minWidth: Int = 300,    // 最小文件宽度
    @SerializedName("minHeight")
    val minHeight: Int = 300    // 最小文件高度
) : Serializable {

    fun getMinWidthRequirement(): Int {
        // For example, a minWidth of 0 yields 300, while 512 is returned as is.
        return if (minWidth == 0) 300 else minWidth
    }

    fun getMinHeightRequirement(): Int {
        return if (minHeight == 0) 300 else minHeight
    }

    fun getMaxWidthRequirement(): Int {
        return if (maxWidth == 0) 4096 else maxWidth
    }

    fun getMaxHeightRequirement(): Int {
        return if (maxHeight == 0) 4096 else maxHeight
    }
}

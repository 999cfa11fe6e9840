/*
 * Gson maps a JSON response onto these classes through the nested path data, then info, then
 * user_remove_aigc_watermark, with one class for each level. Every property is nullable and
 * defaults to null, so a missing key at any level leaves null there. Readers must null-check each
 * step before reaching the record fields.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 去除水印信息实体类
 */

data class ValmeDexAigcWatermarkData(
    @SerializedName("data")
    var data: Data? = null
) : Serializable {

    data class Data(
        @SerializedName("info")
        var info: Info? = null
    ) : Serializable {

        data class Info(
            @SerializedName("user_remove_aigc_watermark")
            var userRemoveAigcWatermark: UserRemoveAigcWatermark? = null
        ) : Serializable {

            /**
             * This is the record at the end of the path. Its info is a plain string, separate from
             * the Info wrapper class above it.
             */
            data class UserRemoveAigcWatermark(
                @SerializedName("createTime")
                var createTime: Long? = null,
                @SerializedName("deleted")
                var deleted: Boolean? = null,
                @SerializedName("detailKey")
                var detailKey: String? = null,
                @SerializedName("id")
                var id: Long? = null,
                @SerializedName("info")
                var info: String? = null,
                @SerializedName("userId")
                var userId: Long? = null
            ) : Serializable{
                /**
                 * Each level declares its own serialVersionUID, so Java serialization checks each
                 * class's compatibility on its own.
                 */
                companion object {
                    const val serialVersionUID: Long = 283373002040070332L
                }
            }
            companion object {
                const val serialVersionUID: Long = 283373002040070331L
            }
        }

        companion object {
            const val serialVersionUID: Long = 283373002040070330L
        }
    }

    companion object {
        const val serialVersionUID: Long = 874933002040070330L
    }
}

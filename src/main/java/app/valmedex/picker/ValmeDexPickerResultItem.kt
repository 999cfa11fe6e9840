/*
 * Describes one picked media entry, with integer codes for its source and file type and nullable
 * fields for the matching source object. Derived getters turn those codes into flags and select
 * the source object as a ValmeDexAsset. For entries that are not images, they also build a
 * duration label from that object or from albumItem.
 */
package app.valmedex.picker

import app.valmedex.assets.AssetItem
import app.valmedex.assets.IdentityItem
import app.valmedex.media.ValmeDexAsset
import app.media.AlbumItem
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ValmeDexPickerResultItem(
    @SerializedName("sourceType")
    var sourceType: Int,
    @SerializedName("fileType")
    var fileType: Int,
    @SerializedName("localFilePath")
    var localFilePath: String? = null,
    @SerializedName("workItem")
    var workItem: ValmeDexWorkItem? = null,
    @SerializedName("uploadedItem")
    var uploadedItem: AssetItem? = null,
    @SerializedName("identityItem")
    var identityItem: IdentityItem? = null,
    @SerializedName("albumItem")
    var albumItem: AlbumItem? = null,
) : Serializable {
    // Source types: 1 album, 2 work, 3 asset, 4 identity
    val isWorkItem: Boolean
        get() = sourceType == 2

    val isAlbumItem: Boolean
        get() = sourceType == 1

    // File types: 1 video, 2 image
    val isVideo: Boolean
        get() = fileType == 1

    val isAssetItem: Boolean
        get() = sourceType == 3

    val isImage: Boolean
        get() = fileType == 2

    val isIdentityItem: Boolean
        get() = sourceType == 4


    /**
     * Returns the field that matches sourceType; album entries and unknown codes give null, and a
     * matching field that was never set also gives null.
     */
    val assetItem: ValmeDexAsset?
        get() {
            return when (sourceType) {
                1 -> {
                    null
                }

                4 -> {
                    identityItem
                }

                3 -> {
                    uploadedItem
                }

                2 -> {
                    workItem
                }

                else -> {
                    null
                }
            }
        }

    /**
     * Gives false when identityItem is null, because the safe call yields null and null is not
     * equal to true.
     */
    val isCameo: Boolean
        get() = identityItem?.isCameoVideoIdentity() == true

    // Duration is in milliseconds; formatted as "XmYs" or "Ys"
    val durationString: String?
        get() = if (!isImage) {
            // When neither field yields a duration, for example for an unknown source, the label
            // is null.
            val duration: Number? = if (isAlbumItem) albumItem?.duration else assetItem?.duration
            duration?.let { totalSecond ->
                val second = totalSecond.toLong() / 1000
                if (second >= 60) {
                    "${second / 60}m${second % 60}s"
                } else {
                    "${second}s"
                }
            }
        } else {
            null
        }

    override fun toString() =
        "ValmeDexPickerResultItem(sourceType=${sourceType}, fileType=${fileType}, localFilePath=${localFilePath}, workItem=${workItem}, uploadedItem=${uploadedItem}, identityItem=${identityItem}, albumItem=${albumItem})"
}

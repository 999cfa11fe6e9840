/*
 * Holds one folder parsed from JSON by Gson, with its thumbnail list, and acts as a list item
 * whose view type is always 0.
 */
package app.valmedex.assets

import java.io.Serializable
import listitem.ItemModel
import com.google.gson.annotations.SerializedName

class FolderInfo : Serializable, ItemModel {

    /**
     * createTime, stick and thumbnails have private setters, so outside code can read them but
     * only this class or Gson's reflective field access can set them.
     */
    @SerializedName("createTime")
    var createTime: Int = 0
        private set

    @SerializedName("creativeCount")
    var creativeCount = 0

    @SerializedName("pin")
    var pin = false
    var isInCurFolder = false

    @SerializedName("stick")
    var stick = false
        private set

    @SerializedName(value = "id")
    var folderId: String = ""

    @SerializedName(value = "name")
    var folderName: String = ""

    @SerializedName("thumbnails")
    var thumbnails: ArrayList<Thumbnail> = ArrayList()
        private set

    /**
     * All folders return 0, so they share one view type.
     */
    override fun recycleViewType(): Int {
        return 0
    }

    /**
     * Must be Serializable because it sits inside a Serializable FolderInfo.
     */
    data class Thumbnail(
        @SerializedName("resource")
        val resource: AssetFile,

        @SerializedName("id")
        val id: Long


    ) : Serializable
}

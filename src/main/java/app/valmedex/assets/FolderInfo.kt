package app.valmedex.assets

import java.io.Serializable
import listitem.ItemModel
import qj.c_2

class FolderInfo : Serializable, ItemModel {

    @c_2("createTime")
    var createTime: Int = 0
        private set

    @c_2("creativeCount")
    var creativeCount = 0

    @c_2("pin")
    var pin = false
    var isInCurFolder = false

    @c_2("stick")
    var stick = false
        private set

    @c_2(value = "id")
    var folderId: String = ""

    @c_2(value = "name")
    var folderName: String = ""

    @c_2("thumbnails")
    var thumbnails: ArrayList<Thumbnail> = ArrayList()
        private set

    /**
     * Every folder returns 0, so all folders share one view type.
     */
    override fun recycleViewType(): Int {
        return 0
    }

    /**
     * Must stay Serializable: FolderInfo serializes this list, and a non-serializable element
     * throws NotSerializableException.
     */
    data class Thumbnail(
        @c_2("resource")
        val resource: AssetFile,

        @c_2("id")
        val id: Long


    ) : Serializable
}

/*
 * Wraps a Gson-parsed upload-asset response so a pager can use it, serving the cursor from pcursor
 * and the asset list from data.
 */
package app.valmedex.assets

import java.io.Serializable
import app.valmedex.media.ValmeDexAsset
import paging.PagedList
import com.google.gson.annotations.SerializedName

data class ValmeDexUploadAssetDataWrapper (
    @SerializedName(value = "status")
    var status: Int = 0,
    @SerializedName(value = "message")
    var message: String = "",
    @SerializedName(value = "pcursor")
    var pcursor: String = "",
    @SerializedName(value = "data")
    var data: UploadAssetsList? = null,
) : Serializable , PagedList<ValmeDexAsset> {

    /**
     * Passes pcursor through unchanged; it defaults to empty.
     */
    override fun pageCursor(): String {
        return pcursor
    }

    /**
     * Returns null when data is null, otherwise whatever getAssetsList gives.
     */
    override fun getList(): MutableList<AssetItem>? {
        return data?.getAssetsList()
    }

    /**
     * Casts the getAssetsList result to ArrayList<ValmeDexAsset> rather than converting it, so no
     * new list is built here.
     */
    override fun mutableList(): ArrayList<ValmeDexAsset>? {
        return data?.getAssetsList() as ArrayList<ValmeDexAsset>?
    }

    companion object {
        const val serialVersionUID: Long = -1984876253600866182L
    }


}

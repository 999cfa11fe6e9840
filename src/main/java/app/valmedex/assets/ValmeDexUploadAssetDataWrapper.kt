package app.valmedex.assets

import java.io.Serializable
import app.valmedex.media.ValmeDexAsset
import paging.PagedList
import qj.c_2

data class ValmeDexUploadAssetDataWrapper (
    @c_2(value = "status")
    var status: Int = 0,
    @c_2(value = "message")
    var message: String = "",
    @c_2(value = "pcursor")
    var pcursor: String = "",
    @c_2(value = "data")
    var data: UploadAssetsList? = null,
) : Serializable , PagedList<ValmeDexAsset> {

    override fun pageCursor(): String {
        return pcursor
    }

    /**
     * Returns null whenever data is null, so callers must handle an absent list.
     */
    override fun getList(): MutableList<AssetItem>? {
        return data?.getAssetsList()
    }

    /**
     * Unchecked cast assumes getAssetsList returns an ArrayList; any other MutableList throws
     * ClassCastException here.
     */
    override fun mutableList(): ArrayList<ValmeDexAsset>? {
        return data?.getAssetsList() as ArrayList<ValmeDexAsset>?
    }

    companion object {
        const val serialVersionUID: Long = -1984876253600866182L
    }


}

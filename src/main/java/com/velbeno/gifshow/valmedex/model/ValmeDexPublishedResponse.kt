/*
 * Models the published-works response and offers it through two views: the ResponseEnvelope
 * getters (getK*) and the Pageable/PagedList paging methods. Both views read the same pcursor and
 * data.data, and several overrides call PatchProxy first, using its value unless it is the
 * PatchProxyResult sentinel. Both pageCursor and hasMore treat a null cursor as the end of paging.
 */
package com.velbeno.gifshow.valmedex.model

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import listitem.ItemModel
import valmedex.model.ValmeDexPublishedData
import com.google.gson.annotations.SerializedName
import paging.PagedList
import paging.Pageable
import response.ResponseEnvelope
import java.io.Serializable

/**
 * Published works response model.
 */
data class ValmeDexPublishedResponse(
    @SerializedName("status")
    val status: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("pcursor")
    val pcursor: String? = null,

    @SerializedName("data")
    val data: ValmeDexPublishedData?
) : Serializable, ResponseEnvelope, Pageable<ValmeDexSkitWorkMixData>, PagedList<ValmeDexSkitWorkMixData> {
    override fun getKpcursor(): String? {
        // Returns the raw cursor and keeps null as null; pageCursor is the method that substitutes
        // "no_more".
        return pcursor
    }

    override fun getKstatus(): Int {
        return status
    }

    override fun getKdata(): List<ItemModel?>? {
        val result = PatchProxy.apply(this, ValmeDexPublishedResponse::class.java, "4")
        if (result !== PatchProxyResult::class.java) return result as List<ItemModel?>?
        return data?.data
    }

    override fun getKhasWork(): Boolean {
        val result = PatchProxy.apply(this, ValmeDexPublishedResponse::class.java, "5")
        if (result !== PatchProxyResult::class.java) return result as Boolean
        // When data is missing, this reports that there are no works instead of throwing.
        return data?.hasWork ?: false
    }

    override fun getList(): List<ValmeDexSkitWorkMixData>? {
        val result = PatchProxy.apply(this, ValmeDexPublishedResponse::class.java, "1")
        if (result !== PatchProxyResult::class.java) return result as List<ValmeDexSkitWorkMixData>?
        return data?.data
    }

    override fun pageCursor(): String {
        // Maps null to "no_more", so callers of pageCursor see the same end state that hasMore
        // reports.
        return pcursor ?: "no_more"
    }

    override fun getItems(): List<ValmeDexSkitWorkMixData> {
        val result = PatchProxy.apply(this, ValmeDexPublishedResponse::class.java, "2")
        if (result !== PatchProxyResult::class.java) return result as List<ValmeDexSkitWorkMixData>
        // Copies the items into a new mutable list, which is empty when data or its list is null.
        return getList()?.toMutableList() ?: mutableListOf()
    }

    override fun hasMore(): Boolean {
        val result = PatchProxy.apply(this, ValmeDexPublishedResponse::class.java, "3")
        if (result !== PatchProxyResult::class.java) return result as Boolean
        // Returns false when the cursor is null or "no_more"; for example, an empty string still
        // returns true.
        return pcursor != "no_more" && pcursor != null
    }
}

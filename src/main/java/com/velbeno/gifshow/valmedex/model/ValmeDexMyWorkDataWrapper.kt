/*
 * Holds the "my works" history response with its own status, message and cursor fields, and
 * exposes data.history through the paging methods. hasMore reads pcursor, while getItems and
 * getList read the history list. Three of the four overrides call PatchProxy first and use its
 * result unless it is the PatchProxyResult sentinel.
 */
package com.velbeno.gifshow.valmedex.model

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import valmedex.model.ValmeDexMyWorkData
import valmedex.model.WorkHistoryItem
import com.google.gson.annotations.SerializedName
import paging.PagedList
import paging.Pageable
import java.io.Serializable

/**
 * My work list response wrapper.
 */
data class ValmeDexMyWorkDataWrapper(

    @SerializedName("status")
    var status: Int = 0,

    @SerializedName("message")
    var message: String = "",

    /**
     * paging cursor
     */
    @SerializedName("pcursor")
    var pcursor: String = "",

    @SerializedName("data")
    var data: ValmeDexMyWorkData? = null
) : Serializable, Pageable<WorkHistoryItem>, PagedList<WorkHistoryItem> {
    override fun pageCursor(): String {
        // Returns the cursor with no PatchProxy check and no null handling; the constructor
        // default is an empty string.
        return pcursor
    }

    override fun getItems(): List<WorkHistoryItem> {
        val result = PatchProxy.apply(this, ValmeDexMyWorkDataWrapper::class.java, "3")
        if (result !== PatchProxyResult::class.java) return result as List<WorkHistoryItem>
        // Both data and its history must be non-null; otherwise this returns a new empty list
        // rather than null.
        if (data != null && data!!.history != null) {
            return data!!.history as MutableList<WorkHistoryItem>
        }
        return ArrayList()
    }

    override fun hasMore(): Boolean {
        val result = PatchProxy.apply(this, ValmeDexMyWorkDataWrapper::class.java, "4")
        if (result !== PatchProxyResult::class.java) return result as Boolean
        // The default empty cursor counts as having more pages; only "no_more" stops paging.
        return pcursor != "no_more"
    }

    override fun getList(): List<WorkHistoryItem>? {
        val result = PatchProxy.apply(this, ValmeDexMyWorkDataWrapper::class.java, "5")
        if (result !== PatchProxyResult::class.java) return result as List<WorkHistoryItem>?
        return data?.history
    }

    companion object{
        const val serialVersionUID = -1984876253600866182
    }
}

/*
 * Holds one page of work items along with its status, message and paging cursor, and serves both
 * the PagedList and the Pageable view of the same list. Once getItems has created mWorkList,
 * getList and getItems return that same list, and hasMore reads only the cursor.
 */
package com.velbeno.gifshow.valmedex.model

import paging.PagedList
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import paging.Pageable

class ValmeDexWorkListWrapper() : Pageable<ValmeDexWorkItem>, PagedList<ValmeDexWorkItem>, Serializable {

    companion object {
        private const val serialVersionUID = -4466180767879687749L
    }

    @SerializedName("data")
    var mWorkList: ArrayList<ValmeDexWorkItem>? = null

    @SerializedName("status")
    var status: Int = 0


    @SerializedName("message")
    var message: String = ""
        set(value) {
            // The assignment is skipped when PatchProxy.applyVoidOneRefs returns true.
            if (PatchProxy.applyVoidOneRefs(value, this, ValmeDexWorkListWrapper::class.java, "2")) {
                return
            }
            field = value
        }


    @SerializedName("pcursor")
    var pcursor: String = ""
        set(value) {
            // As with message, a true result from PatchProxy leaves the old cursor in place.
            if (PatchProxy.applyVoidOneRefs(value, this, ValmeDexWorkListWrapper::class.java, "3")) {
                return
            }
            field = value
        }


    /**
     * Returns mWorkList as it is, so it stays null until Gson fills "data" or getItems runs.
     */
    override fun getList(): MutableList<ValmeDexWorkItem>? {
        return mWorkList
    }

    override fun pageCursor(): String {
        return pcursor
    }

    override fun getItems(): MutableList<ValmeDexWorkItem> {
        val result = PatchProxy.apply(this, ValmeDexWorkListWrapper::class.java, "4")
        if (result !== PatchProxyResult::class.java) {
            return result as MutableList<ValmeDexWorkItem>
        }
        // Creates and stores the list on the first call, so later getList calls see the same
        // non-null list.
        if (mWorkList == null) {
            mWorkList = ArrayList()
        }
        return mWorkList!!
    }

    override fun hasMore(): Boolean {
        val result = PatchProxy.apply(this, ValmeDexWorkListWrapper::class.java, "5")
        if (result !== PatchProxyResult::class.java) {
            return result as Boolean
        }
        // Only the exact cursor "no_more" ends paging; any other value, including the default,
        // reports more pages.
        return pcursor != "no_more"
    }

}

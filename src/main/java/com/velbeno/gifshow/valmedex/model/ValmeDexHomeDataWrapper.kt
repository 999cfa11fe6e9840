/*
 * Wraps the home-feed response: Gson fills `data` with works and banners, while the cursor
 * inherited from BaseResponse drives paging. The paging methods read from these two sources:
 * getItems and getList both expose data.works, and hasMore and pageCursor both read pcursor. Every
 * override first calls PatchProxy and returns that value unless it is the PatchProxyResult class
 * sentinel; only then does the local logic run.
 */
package com.velbeno.gifshow.valmedex.model

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import valmedex.model.BaseResponse
import valmedex.model.QuavoZaEntry
import com.google.gson.annotations.SerializedName
import paging.PagedList
import paging.Pageable
import java.io.Serializable

class ValmeDexHomeDataWrapper : BaseResponse(), Pageable<ValmeDexWorkItem>, PagedList<ValmeDexWorkItem> {

    @SerializedName("data")
    var data: HomeData? = null
        /**
         * The private setter stops outside code from reassigning the payload, but callers can
         * still change the lists inside it.
         */
        private set

    /**
     * getItems returns this when no payload was parsed, so getItems never yields null; nothing in
     * this class adds items to it.
     */
    private var mWorkList :ArrayList<ValmeDexWorkItem> = arrayListOf()

    override fun getItems(): List<ValmeDexWorkItem> {
        val result = PatchProxy.apply(this, ValmeDexHomeDataWrapper::class.java, "2")
        if (result !== PatchProxyResult::class.java) return result as List<ValmeDexWorkItem>
        // getList returns null when data is missing, but this method falls back to the empty list
        // instead.
        return data?.works ?: mWorkList
    }

    /**
     * 是否还有更多数据，如果没有则代表没有下一页的数据
     *
     * @return `true` 有更多数据，否则为 `false`
     */
    override fun hasMore(): Boolean {
        val result = PatchProxy.apply(this, ValmeDexHomeDataWrapper::class.java, "3")
        if (result !== PatchProxyResult::class.java) return result as Boolean
        // Only the exact string "no_more" ends paging; an empty cursor or any other value still
        // reports more pages.
        return pcursor != "no_more"
    }

    override fun getList(): List<ValmeDexWorkItem>? {
        val result = PatchProxy.apply(this, ValmeDexHomeDataWrapper::class.java, "4")
        if (result !== PatchProxyResult::class.java) return result as List<ValmeDexWorkItem>?
        return data?.works
    }


    override fun pageCursor(): String {
        val result = PatchProxy.apply(this, ValmeDexHomeDataWrapper::class.java, "5")
        if (result !== PatchProxyResult::class.java) return result as String
        return pcursor
    }

    /**
     * Top-level `data` object.
     */
    data class HomeData
    /**
     * @param works List of works.
     * @param bannerList  List of banner items.
     */(
        /**
         * List of works.
         */
        @SerializedName("works")
        var works: ArrayList<ValmeDexWorkItem> = arrayListOf(),

        /**
         * List of banner items.
         */
        @SerializedName("banners")
        var bannerList: ArrayList<QuavoZaEntry> = arrayListOf()
    ) : Serializable {

        companion object {
            const val serialVersionUID: Long = 2263326737460432372
        }

        override fun toString(): String {
            val result = PatchProxy.apply(this, HomeData::class.java, "5")
            if (result !== PatchProxyResult::class.java) return result as String
            return "Data(works=$works, bannerList=$bannerList)"
        }

        override fun hashCode(): Int {
            val result = PatchProxy.apply(this, HomeData::class.java, "6")
            if (result !== PatchProxyResult::class.java) return (result as Number).toInt()
            // Combines the two list hashes; for example, a works hash of 2 and a banner hash of 5
            // give 2*31+5 = 67, which matches equals comparing both lists.
            return works.hashCode() * 31 + (bannerList.hashCode())
        }

        override fun equals(other: Any?): Boolean {
            val result = PatchProxy.applyOneRefs(other, this, HomeData::class.java, "7")
            if (result !== PatchProxyResult::class.java) return result as Boolean
            if (this === other) return true
            if (other !is HomeData) return false

            if (works != other.works) return false
            if (bannerList != other.bannerList) return false

            return true
        }
    }

    companion object{
        const val serialVersionUID = -4737498144956004281
    }
}

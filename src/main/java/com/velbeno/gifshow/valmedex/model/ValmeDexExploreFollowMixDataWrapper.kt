/*
 * Adapts a paged follow-feed response into the list of mix-data cells that a PagedList consumer
 * pages through. Gson fills data from the "data" field, getList flattens data.worksWrap into
 * cells, and pageCursor hands back the inherited pcursor for the next request. Every overridden
 * method first calls PatchProxy.apply and returns that value whenever it differs from the
 * PatchProxyResult class sentinel, so the local body runs only on the sentinel.
 */
package com.velbeno.gifshow.valmedex.model

import valmedex.model.BaseResponse
import paging.PagedList
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Follow feed page. getList turns each ValmeDexWorkWrap into at most one mix-data cell, chosen by its
 * type.
 */
class ValmeDexExploreFollowMixDataWrapper() : BaseResponse(),
    PagedList<ValmeDexSkitWorkMixData>, Cloneable {

    companion object {
        private const val serialVersionUID = -4737498144956004281L
    }

    var cacheId: String? = null

    /**
     * 缓存版本
     */
    var cacheVersion: String? = null

    @SerializedName("data")
    var data: Data? = null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): ValmeDexExploreFollowMixDataWrapper {
        val result = PatchProxy.apply(this, ValmeDexExploreFollowMixDataWrapper::class.java, "3")
        if (result !== PatchProxyResult::class.java) {
            return result as ValmeDexExploreFollowMixDataWrapper
        }
        return super.clone() as ValmeDexExploreFollowMixDataWrapper
    }

    override fun getList(): MutableList<ValmeDexSkitWorkMixData>? {
        val result = PatchProxy.apply(this, ValmeDexExploreFollowMixDataWrapper::class.java, "1")
        if (result !== PatchProxyResult::class.java) {
            return result as MutableList<ValmeDexSkitWorkMixData>?
        }
        // A missing data or worksWrap gives null, not an empty list.
        val worksWrap = data?.worksWrap ?: return null
        val mixData = mutableListOf<ValmeDexSkitWorkMixData>()
        for (item in worksWrap) {
            // Only one field of each wrap is read, picked by its type; any type other than "SKIT"
            // or the TEMPLATE value falls through to workData.
            val cell = when (item.type) {
                "SKIT" -> item.shitData
                ValmeDexSkitWorkMixData.Type.TEMPLATE.value -> item.userTemplateCreative
                else -> item.workData
            }
            // Wraps whose chosen field is null add nothing, so the result can be shorter than
            // worksWrap.
            cell?.let { mixData.add(it) }
        }

        return mixData
    }

    override fun pageCursor(): String {
        val result = PatchProxy.apply(this, ValmeDexExploreFollowMixDataWrapper::class.java, "2")
        if (result !== PatchProxyResult::class.java) {
            return result as String
        }
        return pcursor
    }

    data class Data(
        // 作品列表
        @SerializedName("creatives")
        var worksWrap: List<ValmeDexWorkWrap>? = ArrayList(),
    ) :
        Serializable {

        companion object {
            private const val serialVersionUID = 2263326737460432372L
        }
    }
}

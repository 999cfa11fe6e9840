/*
 * Gson-mapped paged response for a mixed feed: the "creatives" array arrives as typed wrappers,
 * and getList flattens them into one list of ValmeDexSkitWorkMixData, picking a field by each
 * wrapper's type. Every override first asks PatchProxy and returns its value instead whenever that
 * differs from the PatchProxyResult class. Otherwise pageCursor returns pcursor and clone defers
 * to the inherited clone.
 */
package com.velbeno.gifshow.valmedex.model

import app.insets.HomeEntranceSwitch
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import java.io.Serializable
import valmedex.model.BaseResponse
import paging.PagedList
import com.google.gson.annotations.SerializedName

class ValmeDexExploreFollowMixWrapper : BaseResponse(),
    PagedList<ValmeDexSkitWorkMixData?>, Cloneable {

    @SerializedName("data")
    var data: Data? = null

    var cacheId: String? = null

    var cacheVersion: String? = null

    override fun pageCursor(): String {
        val patchProxyResult = PatchProxy.apply(
            this,
            ValmeDexExploreFollowMixWrapper::class.java,
            "2"
        )
        // The PatchProxyResult class object marks "no replacement"; any other value is cast and
        // returned in place of the normal result.
        if (patchProxyResult != PatchProxyResult::class.java) {
            return patchProxyResult as String
        }
        return this.pcursor
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ValmeDexExploreFollowMixWrapper {
        val patchProxyResult = PatchProxy.apply(
            this,
            ValmeDexExploreFollowMixWrapper::class.java,
            "3"
        )
        if (patchProxyResult != PatchProxyResult::class.java) {
            return patchProxyResult as ValmeDexExploreFollowMixWrapper
        }
        return super.clone() as ValmeDexExploreFollowMixWrapper
    }

    override fun getList(): List<ValmeDexSkitWorkMixData?>? {
        val patchProxyResult = PatchProxy.apply(
            this,
            ValmeDexExploreFollowMixWrapper::class.java,
            "1"
        )
        if (patchProxyResult != PatchProxyResult::class.java) {
            return patchProxyResult as List<ValmeDexSkitWorkMixData?>?
        }
        // Stays null, not empty, when data or its wrapper list is missing; an empty creatives
        // array gives an empty list.
        var list: MutableList<ValmeDexSkitWorkMixData?>? = null
        if (data != null && data?.worksWrap != null) {
            list = java.util.ArrayList()
            for (workWrap in data?.worksWrap!!) {
                var work: ValmeDexSkitWorkMixData? = null
                // With the constant on the left, a null type matches no branch and falls through
                // to workData.
                if ("BANNER" == workWrap.type) {
                    // Banner items only show with king-kong style 2
                    if (HomeEntranceSwitch.instance.getQuavoZaStyle() == 2) {
                        // A banner becomes a new ValmeDexBannerMixData carrying the wrapper's
                        // bannerData; under any other style, work stays null and the banner is
                        // dropped.
                        val bannerMixData = ValmeDexBannerMixData()
                        bannerMixData.bannerData = workWrap.bannerData
                        work = bannerMixData
                    }
                } else if ("SKIT" == workWrap.type) {
                    work = workWrap.shitData
                } else if (ValmeDexSkitWorkMixData.Type.TEMPLATE.value == workWrap.type) {
                    work = workWrap.userTemplateCreative
                } else {
                    work = workWrap.workData
                }
                // Wrappers whose chosen field is null are skipped, so three creatives with one
                // null skit yield two items.
                if (work != null) {
                    list.add(work)
                }
            }
        }
        return list
    }

    data class Data(
        @SerializedName("creatives")
        var worksWrap: List<ValmeDexWorkWrap>? = java.util.ArrayList()
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 2263326737460432372L
        }
    }

    class ValmeDexBannerMixData : ValmeDexSkitWorkMixData() {
        /**
         * Every banner reports the same view type 10001 and the same id string, so several banners
         * share one id.
         */
        override fun recycleViewType(): Int {
            return 10001
        }

        override fun id(): String? {
            return "10001"
        }
    }

    companion object {
        private const val serialVersionUID = -4737498144956004281L
    }
}

/*
 * Builds the home feed's mixed cell list from the "mixFeeds" array of a paged response. getList
 * walks data.worksWrap in order and looks one item ahead for two things: to group consecutive
 * "USER" entries into one RecoUsersItem, and to insert a search-title cell after a big-V or base
 * user that is followed by a "SKIT" or "WORK" item. The nested item classes are those synthetic
 * cells, and each fixes its own id and recycler view type. getUserList reads the same array but
 * only collects the recoUser of every "USER" entry. Each method defers to PatchProxy.apply
 * whenever it returns anything other than the PatchProxyResult sentinel.
 */
package com.velbeno.gifshow.valmedex.model

import valmedex.model.BaseResponse
import paging.PagedList
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ValmeDexHomeMixDataWrapper() : BaseResponse(),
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

    override fun clone(): ValmeDexHomeMixDataWrapper {
        val result = PatchProxy.apply(this, ValmeDexHomeMixDataWrapper::class.java, "4")
        if (result !== PatchProxyResult::class.java) {
            return result as ValmeDexHomeMixDataWrapper
        }
        return super.clone() as ValmeDexHomeMixDataWrapper
    }

    override fun getList(): List<ValmeDexSkitWorkMixData>? {
        val result = PatchProxy.apply(this, ValmeDexHomeMixDataWrapper::class.java, "1")
        if (result !== PatchProxyResult::class.java) {
            return result as List<ValmeDexSkitWorkMixData>?
        }

        val mixData = mutableListOf<ValmeDexSkitWorkMixData>()

        // Collects the recoUser values of the current run of "USER" items; after each emitted
        // group it is replaced by a fresh list, and the emitted cell holds its own copy.
        var userList= mutableListOf<ValmeDexWorkWrap.RecoUserInfo>()
        val worksWrap = data?.worksWrap
        worksWrap?.let { list ->
            for (i in list.indices) {
                val item = list[i]

                val isCurrentUserType = item.type == "USER"
                val isLastItem = i == list.lastIndex
                val nextIsUserType =
                    if (isLastItem) false else list[i + 1].type == "USER"
                // Both look-ahead flags are false on the last item, so no title cell is appended
                // at the end of a page.
                val nextIsWorkType = if (isLastItem) false else list[i + 1].type == "SKIT" || list[i + 1].type == "WORK"

                if (isCurrentUserType) {
                    item.recoUser?.let { userList.add(it) }
                    // While the next item is also "USER", the run keeps growing and nothing is
                    // emitted yet.
                    if ((nextIsUserType && !isLastItem)) {
                        //Do nothing
                    } else {
                        // A run is emitted only when it holds more than one user. Example: USER a,
                        // USER b, SKIT s gives a RecoUsersItem holding a and b, then s.
                        if (userList.size > 1) {
                            mixData.add(
                                RecoUsersItem().apply {
                                    recoUserList = ArrayList(userList)
                                })
                            userList= mutableListOf<ValmeDexWorkWrap.RecoUserInfo>()
                        }
                    }

                } else if (item.type == "MATERIAL") {
                    mixData.add(
                        MaterialDoubleRowsItem().apply {
                            doubleRowsData = item.materials
                        })

                } else if (item.type == "USER_BIGV") {
                    mixData.add(
                        BigVUserItem().apply {
                            recoUser = item.recoUser
                        })
                    // Example: USER_BIGV u followed by WORK w yields BigVUserItem(u), then
                    // BigVSearchTitle, then w's workData; followed by MATERIAL instead, it yields
                    // only BigVUserItem.
                    if (nextIsWorkType) mixData.add(BigVSearchTitle().apply {
                        searchResultTitle = true
                    })

                } else if (item.type == "BASE_USER") {
                    mixData.add(
                        BaseUserItem().apply {
                            recoUser = item.recoUser
                        })
                    if (nextIsWorkType) mixData.add(BaseUserSearchTitle().apply {
                        searchResultTitle = true
                    })

                } else if (item.type == "SKIT") {
                    // Null payloads are skipped here, while user and material cells are added even
                    // when recoUser or materials is null.
                    item.shitData?.let { mixData.add(it) }
                } else if (item.type == "TEMPLATE_CREATIVE") {
                    item.userTemplateCreative?.let { mixData.add(it) }
                } else {
                    item.workData?.let { mixData.add(it) }
                }

            }
            return mixData
        }
        // A null data gives an empty list rather than null.
        return emptyList()
    }

    fun getUserList(): List<ValmeDexWorkWrap.RecoUserInfo>? {
        val result = PatchProxy.apply(this, ValmeDexHomeMixDataWrapper::class.java, "2")
        if (result !== PatchProxyResult::class.java) {
            return result as List<ValmeDexWorkWrap.RecoUserInfo>?
        }
        // Returns every "USER" recoUser in feed order, however getList groups them into cells.
        val userList = mutableListOf<ValmeDexWorkWrap.RecoUserInfo>()
        val worksWrap = data?.worksWrap
        worksWrap?.let { list ->
            for (i in list.indices) {
                val item = list[i]

                val isCurrentUserType = item.type == "USER"
                val isLastItem = i == list.lastIndex
                val nextIsUserType =
                    if (isLastItem) false else list[i + 1].type == "USER"

                if (isCurrentUserType) {
                    item.recoUser?.let { userList.add(it) }
                }
            }
            return userList
        }
        return emptyList()
    }


    override fun pageCursor(): String {
        val result = PatchProxy.apply(this, ValmeDexHomeMixDataWrapper::class.java, "3")
        if (result !== PatchProxyResult::class.java) {
            return result as String
        }
        return pcursor
    }

    /**
     * The default is an empty list, so worksWrap is non-null whenever the constructor default
     * applies.
     */
    data class Data(
        // 混排后的作品列表
        @SerializedName("mixFeeds")
        var worksWrap: List<ValmeDexWorkWrap> = ArrayList(),
    ) :
        Serializable {

        companion object {
            private const val serialVersionUID = 2263326737460432372L
        }
    }

    /**
     * Each cell class returns a constant id and the same number as its recycler view type, so all
     * instances of a class share one id.
     */
    class RecoUsersItem : ValmeDexSkitWorkMixData() {
        override fun id(): String {
            return "10002"
        }

        override fun recycleViewType(): Int {
            return 10002
        }

    }

    class MaterialDoubleRowsItem : ValmeDexSkitWorkMixData() {
        override fun id(): String {
            return "10006"
        }

        override fun recycleViewType(): Int {
            return 10006
        }

    }

    /**
     * Spans 2, while the group and material cells keep the base class's span size.
     */
    class BigVUserItem : ValmeDexSkitWorkMixData() {
        override fun itemSpanSize(): Int {
            return 2
        }

        override fun id(): String {
            return "10003"
        }

        override fun recycleViewType(): Int {
            return 10003
        }

    }

    class BaseUserItem : ValmeDexSkitWorkMixData() {
        override fun itemSpanSize(): Int {
            return 2
        }

        override fun id(): String {
            return "10004"
        }

        override fun recycleViewType(): Int {
            return 10004
        }

    }

    class BigVSearchTitle : ValmeDexSkitWorkMixData() {
        override fun itemSpanSize(): Int {
            return 2
        }

        override fun id(): String {
            return "10005"
        }

        override fun recycleViewType(): Int {
            return 10005
        }
    }

    class BaseUserSearchTitle : ValmeDexSkitWorkMixData() {
        override fun itemSpanSize(): Int {
            return 2
        }

        override fun id(): String {
            return "10005"
        }

        override fun recycleViewType(): Int {
            return 10005
        }
    }
}

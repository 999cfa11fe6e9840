/*
 * Adapts a paged server response of ValmeDexSkitWorkMixData items to the PagedList interface. Gson
 * fills data from the "data" key. getList reads the works list from it, while pageCursor returns
 * the inherited pcursor, so a pager can get both the page items and the next cursor from one
 * parsed response. SkitWorkData pairs that works list with a banner list, and both start as empty
 * lists. Every override calls PatchProxy first and runs its own body only when the
 * PatchProxyResult class sentinel comes back.
 */
package valmedex.model

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import paging.PagedList
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SkitWorkResponse : BaseResponse(), PagedList<ValmeDexSkitWorkMixData> {
    @SerializedName("data")
    var data: SkitWorkData? = null

    /**
     * The unchecked cast lets a patched result pass as the list type. Without a patch, the result
     * is null when data is null and otherwise the works list itself, not a copy.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getList(): List<ValmeDexSkitWorkMixData>? {
        // Robust hotfix hook: a loaded patch may supply the result instead
        val listRet = PatchProxy.apply(this, SkitWorkResponse::class.java, "1")
        if (listRet != PatchProxyResult::class.java) {
            return listRet as List<ValmeDexSkitWorkMixData>?
        }
        return this.data?.works
    }

    override fun pageCursor(): String {
        val pageCursorRet = PatchProxy.apply(this, SkitWorkResponse::class.java, "2")
        if (pageCursorRet != PatchProxyResult::class.java) {
            return pageCursorRet as String
        }
        // The cursor comes from the inherited pcursor rather than from data, so it is returned
        // even when data is null.
        return pcursor
    }

    data class SkitWorkData(
        @SerializedName("works") var works: ArrayList<ValmeDexSkitWorkMixData> = arrayListOf(),
        @SerializedName("banners") var bannerList: ArrayList<QuavoZaEntry> = arrayListOf()
    ) : Serializable {
        companion object {
            /**
             * A fixed serialVersionUID keeps serialized SkitWorkData readable after class changes
             * that stay compatible.
             */
            private const val serialVersionUID = 2263326737460432372L
        }

        /**
         * Equality compares list contents in order, so two SkitWorkData built from separately
         * parsed but identical JSON are equal.
         */
        override fun equals(other: Any?): Boolean {
            val equalsRet = PatchProxy.applyOneRefs(other, this, SkitWorkData::class.java, "7")
            if (equalsRet != PatchProxyResult::class.java) {
                return equalsRet as Boolean
            }
            if (this === other) return true
            if (other !is SkitWorkData) return false
            if (works != other.works) return false
            if (bannerList != other.bannerList) return false
            return true
        }

        override fun hashCode(): Int {
            val hashCodeRet = PatchProxy.apply(this, SkitWorkData::class.java, "6")
            if (hashCodeRet != PatchProxyResult::class.java) {
                return (hashCodeRet as Number).toInt()
            }
            // Lists hash by their elements in order, so equal works and banner contents give equal
            // hashes whatever the list instances are.
            var result = works.hashCode()
            result = (31 * result) + bannerList.hashCode()
            return result
        }

        override fun toString(): String {
            val toStringRet = PatchProxy.apply(this, SkitWorkData::class.java, "5")
            if (toStringRet != PatchProxyResult::class.java) {
                return toStringRet as String
            }
            return "Data(works=$works, bannerList=$bannerList)"
        }

    }

    companion object {
        private const val serialVersionUID = -4737498144956004281L
    }
}

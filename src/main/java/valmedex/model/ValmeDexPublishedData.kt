/*
 * Holds published work items plus a server flag; a publish-button row can be put at the front of
 * the list, and hasWork() combines the flag with the list.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import java.io.Serializable

/**
 * 已经发布的数据封装
 */
data class ValmeDexPublishedData(
    @SerializedName("hasWork")
    var hasWork: Boolean,
    @SerializedName("data")
    var data: MutableList<ValmeDexSkitWorkMixData>? = null
) : Serializable {
    fun addPublishButtonItem() {
        if (PatchProxy.applyVoid(this, ValmeDexPublishedData::class.java, "2")) {
            return
        }

        val buttonItem = PublishButtonItem()
        buttonItem.setContentType("PublishButtonItem")
        data?.also {
            // Only a non-null, non-empty list gets the button row, always at index 0.
            if (it.isNotEmpty()) it.add(0, buttonItem)
        }
    }

    fun hasWork(): Boolean {
        // Parses as (size ?: 0) > 0, so a null list counts as zero items, and a button row added
        // earlier counts as work.
        return hasWork || data?.size ?: 0 > 0
    }

    class PublishButtonItem : ValmeDexSkitWorkMixData() {
        override fun recycleViewType(): Int {
            return 10000
        }
    }
}

/*
 * Wraps one page of a paged server response and turns its task history into a flat list of display
 * rows. getList drops null entries and may append an item kept in
 * OmniTaskItemProcessor.currentItem. It then groups the items by their formatted creation-time
 * label, adds time header rows and expands each task through the processor. It also overwrites
 * currentItem, so each call depends on the one before it. On the page whose cursor is "no_more", a
 * fixed guide header row goes first.
 */
package airesponse

import com.velbeno.gifshow.valmedex.create.model.KLOmniLocalType
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import valmedex.model.VideoResource
import omni.DateLabelFormatter
import omni.OmniTaskItemProcessor
import paging.PagedList
import com.google.gson.annotations.SerializedName
import resource.ResourceUtils
import java.io.Serializable

data class OmniListWrapper(
    @SerializedName("status") var status: Int = 0,
    @SerializedName("message") var message: String = "",
    @SerializedName("pcursor") var pcursor: String = "",
    @SerializedName("data") var data: OmniWorkData? = null
) : Serializable, PagedList<OmniItemData> {

    override fun pageCursor(): String = pcursor

    override fun getList(): MutableList<OmniItemData>? {
        val history = data?.history
        val cursor = pcursor

        val allItems = if (history.isNullOrEmpty()) {
            mutableListOf()
        } else {
            history.filterNotNull().toMutableList()
        }

        // The item saved by the previous getList call is appended only while the processor's
        // enabled flag is false.
        OmniTaskItemProcessor.currentItem?.let { if (!OmniTaskItemProcessor.enabled) allItems.add(it) }

        // This is the first item's label; that group gets no header unless this is the last page.
        val currentTimeLabel = DateLabelFormatter.INSTANCE.formatTime(allItems.firstOrNull()?.task?.createTime, System.currentTimeMillis())

        val list = mutableListOf<OmniItemData>()
        // While more pages follow, only the first 10 items are shown; with 15 history items, items
        // 11 to 15 produce no rows here.
        val items = if (cursor == "no_more") allItems else allItems.take(10)

        // LinkedHashMap keeps the groups in the order their labels first appear, so the row order
        // follows the history order.
        val viewImages = LinkedHashMap<String, MutableList<OmniItemData>>()
        for (item in items) {
            val label = DateLabelFormatter.INSTANCE.formatTime(item.task?.createTime, System.currentTimeMillis())
            viewImages.getOrPut(label) { mutableListOf() }.add(item)
        }

        val systemToday = ResourceUtils.getString(2131846219)
        // When every item falls in one group labelled with this resource string, no time headers
        // are added at all.
        val isSystemToday = viewImages.size == 1 && viewImages.containsKey(systemToday)
        for (entry in viewImages.entries) {
            // A time header is added unless the group is the current one on a page with more to come
            if (currentTimeLabel != entry.key || cursor == "no_more") {
                if (!isSystemToday) {
                    val emptyItem = OmniItemData()
                    emptyItem.localType = KLOmniLocalType.Time
                    emptyItem.formatTime = entry.key
                    list.add(emptyItem)
                }
            }
            for (item in entry.value) {
                // Works without their own taskInfo take it from their parent task before the item
                // is expanded.
                val mutableList = item.workList ?: mutableListOf()
                for (work in mutableList) {
                    if (work.taskInfo == null) work.taskInfo = item.task?.taskInfo
                }
                // A failed task stays a single row instead of being split into one row per work.
                if (item.task?.isFailed() == true) {
                    list.add(item)
                } else {
                    list.addAll(OmniTaskItemProcessor.INSTANCE.splitIntoItems(item))
                }
            }
        }

        // Set after the list is built, so this call used the previous value; a null or empty
        // history sets it to null.
        OmniTaskItemProcessor.currentItem = history?.lastOrNull()

        // The last page starts with the guide header
        if (this.pcursor == "no_more") {
            val guideItem = OmniItemData()
            guideItem.localType = KLOmniLocalType.GuideHeader
            val guideWork = ValmeDexWorkItem()
            val resource = VideoResource()
            resource.url = "https://media.example/omni/guide_en.mp4"
            resource.width = 16
            resource.height = 9
            guideWork.resource = resource
            val cover = VideoResource()
            cover.url = "https://images.example/omni/guide_frame_cn.jpg"
            cover.width = 1440
            cover.height = 9
            guideWork.cover = cover
            guideWork.workId = -1001L
            guideWork.contentType = "video"
            val status = ValmeDexStatus.COMPLETED
            guideWork.status = status.value
            guideItem.workList = arrayListOf(guideWork)
            val guideTask = ValmeDexTaskRecord()
            guideTask.type = "video"
            guideTask.status = status.value
            guideItem.task = guideTask
            guideItem.status = status.value
            // Inserted at index 0 so the guide appears above every time header and task row.
            list.add(0, guideItem)
        }

        return list
    }

    override fun toString(): String =
        "ValmeDexOmniListWrapper(status=$status, message=$message, pcursor=$pcursor, data=$data)"
}

package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 历史页面批量操作接口请求类
 * @param eventList 批量操作的数据
 */
data class HistoryBatchListRequest(
    @SerializedName("eventList") var eventList: List<ActionEvent> = mutableListOf()
) : Serializable

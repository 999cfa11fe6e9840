/*
 * Gson-mapped item that pairs a localized display name with a list of task strings, and is
 * Serializable.
 */
package app.valmedex.model

import com.google.gson.annotations.SerializedName
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import valmedex.model.LocalizedValue
import java.io.Serializable

data class TaskModelNameItem(
    @SerializedName("showName")
    val  showName:  LocalizedValue<String>,
    @SerializedName("taskArray")
    val  taskArray:  List<String>,
):  Serializable{
    override fun toString():  String {
        // The PatchProxy result is used as the text unless it is the PatchProxyResult class
        // sentinel; otherwise the data-class style string below is built.
        val  result  =  PatchProxy.apply(this,  TaskModelNameItem::class.java,  "3")
        if  (result  !==  PatchProxyResult::class.java)
            return  result  as  String
        return  "TaskModelNameItem(showName=$showName, taskArray=$taskArray)"
    }
}

/*
 * Gson-mapped configuration with two string-keyed maps of localized strings and a list of
 * TaskModelNameItem entries. That list is read from the JSON key task_type_model_name, although
 * the property is named taskModelName. The class is Serializable.
 */
package app.valmedex.model

import com.google.gson.annotations.SerializedName
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import valmedex.model.LocalizedValue
import java.io.Serializable

data class ValmeDexKolorsDalteRix(
    @SerializedName("valmedex_version")
    val  valmedex_version:  Map<String,  LocalizedValue<String>>,
    @SerializedName("kolors_version")
    val  kolors_version:  Map<String,  LocalizedValue<String>>,
    @SerializedName("task_type_model_name")
    val  taskModelName:  List<TaskModelNameItem>,
):  Serializable{
    override fun toString():  String {
        // This uses the same PatchProxy check as TaskModelNameItem: a non-sentinel result replaces
        // the generated text, which otherwise lists all three fields.
        val  result  =  PatchProxy.apply(this,  ValmeDexKolorsDalteRix::class.java,  "3")
        if  (result  !==  PatchProxyResult::class.java)
            return  result  as  String
        return  "ValmeDexKolorsDalteRix(valmedex_version=$valmedex_version, kolors_version=$kolors_version, taskModelName=$taskModelName)"
    }
}

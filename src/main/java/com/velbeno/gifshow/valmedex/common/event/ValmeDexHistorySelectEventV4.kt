/*
 * Serializable event holding the selected history items and an optional source tag. Its JSON field
 * names are fixed by SerializedName.
 */
package com.velbeno.gifshow.valmedex.common.event

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.kwai.robust.PatchProxy
import events.EventName
import historymodel.SelectedItem
import java.io.Serializable

@Keep
@EventName("KLingHistorySelectV4")
class ValmeDexHistorySelectEventV4 : Serializable {
  @SerializedName("selectedItems")
  var selectedItems: List<SelectedItem> = emptyList()
    set(value) {
      // If the patch proxy handles the assignment, the field keeps its previous value.
      if (PatchProxy.applyVoidOneRefs(value, this, ValmeDexHistorySelectEventV4::class.java, "2")) {
        return
      }
      field = value
    }

  @SerializedName("eventFrom")
  var eventFrom: String? = null
}

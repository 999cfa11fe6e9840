/*
 * Reacts to edit-status events from the activity's bus subscription. It hides the RN container
 * while editing and shows it otherwise, then has the activity refresh its soft-input mode for the
 * new layout.
 */
package com.velbeno.gifshow.valmedex.create.main

import android.view.View
import com.kwai.robust.PatchProxy
import io.reactivex.functions.Consumer

class EditStatusConsumer(private val activity: ValmeDexCreateRnActivity) : Consumer<EditStatusEvent> {
    override fun accept(event: EditStatusEvent) {
        if (PatchProxy.applyVoidOneRefs(event, this, EditStatusConsumer::class.java, "1")) return
        if (event.inEditStatus) {
            activity.editStatusView.visibility = View.GONE
        } else {
            activity.editStatusView.visibility = View.VISIBLE
        }
        activity.updateSoftInputMode()
    }
}

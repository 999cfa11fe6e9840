/*
 * Applies an omni hide event to the create activity on the main thread. It first recomputes the RN
 * container's height from the event. Then it either hides the omni container, caps the omni
 * fragment at CREATED and makes the RN fragment active, or it shows the container, resumes or
 * creates the omni fragment and makes that active. It ends by refreshing the soft-input mode,
 * which reads the omni container's visibility, so that step must come after the visibility change.
 */
package com.velbeno.gifshow.valmedex.create.main

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.create.event.OmniNativeHideEvent
import display.DisplayUtils
import io.reactivex.functions.Consumer

class HideEventConsumer(private val activity: ValmeDexCreateRnActivity) : Consumer<OmniNativeHideEvent> {
    override fun accept(event: OmniNativeHideEvent) {
        if (PatchProxy.applyVoidOneRefs(event, this, HideEventConsumer::class.java, "1")) return
        // Unfolding only changes contentHeight. Folding also records the height as
        // collapsedHeight. With valmedexCreateContentH 45 at density 3, the height is 135 px.
        if (event.rnIsUnfold) {
            activity.contentHeight = DisplayUtils.dp2px(event.valmedexCreateContentH.toFloat())
        } else {
            activity.collapsedHeight = DisplayUtils.dp2px(event.valmedexCreateContentH.toFloat())
            activity.contentHeight = activity.collapsedHeight
        }

        // The RN container is resized unless this PatchProxy call returns true, and it always
        // spans the full width.
        if (!PatchProxy.applyVoid(activity, ValmeDexCreateRnActivity::class.java, "9")) {
            with (activity.editStatusView) {
                layoutParams.run {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // MATCH_PARENT is -1, so a negative contentHeight also makes the container
                    // fill its parent.
                    height = if (activity.contentHeight >= 0) activity.contentHeight else -1
                    activity.editStatusView.layoutParams = this
                }
            }
        }
        if (event.hideOmni) {
            activity.omniView.visibility = View.GONE
            activity.omniFragment?.let {
                // Capping at CREATED moves a resumed omni fragment down without removing it, so
                // showing the omni page again only raises the cap.
                activity.supportFragmentManager.beginTransaction().setMaxLifecycle(it, Lifecycle.State.CREATED).commitAllowingStateLoss()
            }
            activity.activeFragment = activity.rnFragment
        } else {
            activity.omniView.visibility = View.VISIBLE
            activity.omniFragment?.let {
                activity.supportFragmentManager.beginTransaction().setMaxLifecycle(it, Lifecycle.State.RESUMED).commitAllowingStateLoss()
            } ?: kotlin.run {
                activity.showOmniFragment(activity.launchModel)
            }
            activity.activeFragment = activity.omniFragment
        }
        activity.updateSoftInputMode()
    }
}

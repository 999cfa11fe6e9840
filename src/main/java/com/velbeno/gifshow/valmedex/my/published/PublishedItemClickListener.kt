/*
 * Handles a click on a published-list item by opening the video picker, and passes the picked
 * video's params to the publish launch.
 */
package com.velbeno.gifshow.valmedex.my.published

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import app.bramevio.ValmeDexPageJumper
import app.video.picker.VideoPickerDialog

class PublishedItemClickListener(private val fragment: ValmeDexMyPublishedFragment, private val contentHolder: ValmeDexMyPublishedFragment.Page) : FenmeRexModel.IntAction {
    override fun acceptInt(position: Int) {
        // Nothing happens if the fragment has no activity, for example when it is detached.
        fragment.activity?.let { activity ->
            VideoPickerDialog.INSTANCE.show(
                activity, contentHolder.rootView(), "Profile",
                {
                    // Reports a module-select element click when the picker fires this callback.
                    contentHolder.doElementClickReport("MODULE_SELECT")
                }) { params: String? ->
                    // The picked video opens the publish task, as from the profile publish tip.
                    ValmeDexPageJumper.`publishLaunch$default`(ValmeDexPageJumper.INSTANCE, activity, null, null, null, params, 14, null)
                }
        }
    }
}

/*
 * Handles a publish-page action by flagging the publish dialog as showing and opening the video
 * picker over the page's root view. The picker gets two helpers bound to the same page: a task
 * that reports a module-select element click, and a callback that writes the picked description
 * into the page's view model.
 */
package com.velbeno.gifshow.valmedex.create.publish

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import app.video.picker.VideoPickerDialog

class PublishActionListener(
    private val fragment: ValmeDexPublishFragment.PublishPage
) : FenmeRexModel.IntAction {

    /**
     * The action type is ignored, so every action takes this same path.
     */
    override fun acceptInt(actionType: Int) {
        val viewModel = fragment.model() as ValmeDexPublishViewModel

        viewModel.publishState().dialogShowing().setValue(true)

        // With no activity nothing opens, though the dialog flag above is already set.
        fragment.activity()?.let { activity ->
            VideoPickerDialog.INSTANCE.show(
                activity,
                fragment.rootView(),
                "Publish",
                ModuleSelectReportTask(fragment),
                PublishDescriptionCallback(fragment)
            )
        }
    }

    private class PublishDescriptionCallback(
        private val page: ValmeDexPublishFragment.PublishPage
    ) : VideoPickerDialog.PickCallback {
        override fun onResult(desc: String?) {
            val viewModel = page.model() as ValmeDexPublishViewModel
            // A null description is stored as an empty string.
            viewModel.updateDescription(desc.orEmpty())
        }
    }

    private class ModuleSelectReportTask(
        private val page: ValmeDexPublishFragment.PublishPage
    ) : Runnable {
        override fun run() {
            page.doElementClickReport("MODULE_SELECT")
        }
    }
}

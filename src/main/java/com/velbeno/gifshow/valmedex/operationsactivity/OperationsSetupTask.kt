package com.velbeno.gifshow.valmedex.operationsactivity

import app.bramevio.ValmeDexPageJumper
import app.video.picker.VideoPickerDialog
import com.kwai.robust.PatchProxy

class OperationsSetupTask(
    private val fragment: ValmeDexOperationsLandingPageFragment,
    private val pageState: ValmeDexOperationsLandingPageFragment.Page
) : Runnable {
    override fun run() {
        // When the proxy reports it handled the call, the picker is never shown.
        if (PatchProxy.applyVoid(this, OperationsSetupTask::class.java, "1")) return
        // A detached fragment has no activity, so nothing is shown.
        val activity = fragment.activity ?: return
        VideoPickerDialog.INSTANCE.show(activity, pageState.rootView(), "Operations",
            Runnable { pageState.doElementClickReport("MODULE_SELECT") },
            object : VideoPickerDialog.PickCallback {
                override fun onResult(module: String?) {
                    if (PatchProxy.applyVoidOneRefs(module, this, javaClass, "1")) return
                    // activityId and activityTitle are read when a module is picked, not when the
                    // picker opens.
                    // The picked video goes to the publish page as its local file, with the
                    // activity it is published to; mask 14 leaves the work and creative ids out.
                    // The slots after the work item are creative id, local path, activity id and
                    // title, in the order the template page's publish button fills them.
                    ValmeDexPageJumper.`publishWithActivity$default`(ValmeDexPageJumper.INSTANCE, activity, null, null,
                        null, module, fragment.activityId, fragment.activityTitle, 14, null)
                }
            })
    }
}

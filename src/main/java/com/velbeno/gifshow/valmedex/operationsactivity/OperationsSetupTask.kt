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
                override fun onResult(module: String) {
                    if (PatchProxy.applyVoidOneRefs(module, this, javaClass, "1")) return
                    // activityId and activityTitle are read when a module is picked, not when the
                    // picker opens.
                    ValmeDexPageJumper.INSTANCE.createTaskAndOpen(
                        activity,
                        module = module,
                        activityId = fragment.activityId,
                        activityTitle = fragment.activityTitle
                    )
                }
            })
    }
}

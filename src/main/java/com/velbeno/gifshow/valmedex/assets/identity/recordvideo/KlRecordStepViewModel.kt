/*
 * Page model for the record step: it registers the camera component with the page, sends step
 * actions to a click handler, and deletes a cached video left over from an earlier run.
 */
package com.velbeno.gifshow.valmedex.assets.identity.recordvideo

import app.context.AppContextHolder
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import recordstep.RecordModeClickHandler
import java.io.File

class KlRecordStepViewModel : ValmeDexPageViewModel() {

    val recordComponent = addComponent(RecordCameraComponent.RecordModel())
    val stepComponent = RecordStepComponent.RecordModel()

    init {
        @Suppress("UNCHECKED_CAST")
        stepComponent.onAction(RecordStepComponent.StepAction::class.java, RecordModeClickHandler(this) as (RecordStepComponent.StepAction) -> Unit)

        // 清理上次的缓存
        launchBlock {
            // This runs in the page scope on Dispatchers.Default, so the disk check happens off
            // the main thread; if the file is missing, nothing happens.
            val tempVideoFile = File(AppContextHolder.appContext.cacheDir, "videos/valmedex_identity_object.mp4")
            if (tempVideoFile.exists()) {
                tempVideoFile.delete()
            }
        }
    }
}

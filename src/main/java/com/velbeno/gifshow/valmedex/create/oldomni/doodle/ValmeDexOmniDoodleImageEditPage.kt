/*
 * Hosts the doodle image editing page, which inflates its layout and attaches three components,
 * for the doodle image, the cancel/confirm controls and video uploading, to stub views. Each
 * component gets its own model from the shared EntryTagBuilder view model. On creation the page
 * turns off the window transition, calls doPageShow and passes any DoodleImageParams found in the
 * bundle to the view model. Back presses reach the model before the base page handles them.
 */
package com.velbeno.gifshow.valmedex.create.oldomni.doodle

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.create.oldomni.doodle.components.ValmeDexOmniDoodleImageComponent
import viewmodel.EntryTagBuilder
import confirm.CancelConfirmComponent
import params.DoodleImageParams
import upload.VideoUploadingComponent

/**
 * 涂鸦生图
 */
@Keep
class ValmeDexOmniDoodleImageEditPage(lifecycleOwner: LifecycleOwner, val bundle: Bundle) :
    FenmeRexPage<EntryTagBuilder>(lifecycleOwner, EntryTagBuilder::class.java) {

    override fun layoutId(): Int = 2131559487

    /**
     * Every component is created from a sub-model of the same view model, so they share state
     * through it rather than by referencing each other.
     */
    override fun buildPage(viewModel: EntryTagBuilder) {
        addComponent(ValmeDexOmniDoodleImageComponent(viewModel.doodleImageModel), R.id.doodle_image_stub)
        addComponent(CancelConfirmComponent(viewModel.cancelConfirmModel), R.id.cancel_confirm_stub)
        addComponent(
            VideoUploadingComponent(viewModel.videoUploadingModel),
            R.id.valmedex_stub_video_uploading
        )
    }

    override fun onPageCreated(viewModel: EntryTagBuilder) {
        super.onPageCreated(viewModel)
        // Passing zero for both animations makes the page appear without an enter or exit
        // animation.
        activity()?.overridePendingTransition(0, 0)
        doPageShow()

        (bundle.getSerializable("params") as? DoodleImageParams)?.let {
            // Params are applied only when the bundle's "params" entry is a DoodleImageParams; a
            // missing or different value leaves the view model unchanged.
            viewModel.setParams(it)
        }
    }

    override fun onBackEvent(): Boolean {
        // The model sees the back event first, and the base page's result is still returned.
        model().handleBackEvent(true)
        return super.onBackEvent()
    }
}

/*
 * Shows a guide overlay on the mask selection area until the user taps it once. The tap hides the
 * overlay and stores a flag in KeyValueStore. setupViews reads that flag, so later instances hide
 * their root at once and attach no click listener. onBindModel sizes the root to the model's width
 * and height.
 */
package app.valmedex.videomask

import android.view.View
import android.widget.RelativeLayout
import app.exception.AppContext
import app.valmedex.component.BaseViewModel
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import storage.KeyValueStore

/**
 * 选中区域的引导说明Component
 */
class VideoMaskGuideComponent(videModel: VideoMaskGuideModel) : ValmeDexUiComponent<FenmeRexModel>(videModel) {

    lateinit var mGuideText: View

    override fun getLayoutRes(): Int {
        return 2131558931
    }

    override fun setupViews() {
        if (PatchProxy.applyVoid(this, VideoMaskGuideComponent::class.java, "2")) return
        mGuideText = findViewById(R.id.valmedex_video_mask_select_guide_text)
        // The flag defaults to false, so the guide shows until a tap has been stored.
        if (!KeyValueStore.getBoolean("valmedex_mask_video_guide_show", false)) {
            getRootView().setOnClickListener(GuideDismissClickListener)
        } else {
            getRootView().visibility = View.GONE
        }
    }

    override fun onBindModel(bindModel: FenmeRexModel) {
        bindModel as VideoMaskGuideModel
        if (PatchProxy.applyVoidOneRefs(bindModel, this, VideoMaskGuideComponent::class.java, "1")) return
        val layoutParams = getRootView().layoutParams
        layoutParams.width = bindModel.width
        layoutParams.height = bindModel.height
        // Example: below a height of 220 dp the text's bottom margin drops to 0; at 220 dp or more
        // the layout's own margin stays.
        if (bindModel.height < AppContext.dpToPx(220f)) {
            val layoutConfig = mGuideText.layoutParams as RelativeLayout.LayoutParams
            layoutConfig.bottomMargin = 0
            mGuideText.layoutParams = layoutConfig
        }
        getRootView().layoutParams = layoutParams
    }

    class VideoMaskGuideModel : BaseViewModel() {
        var width: Int = 0
        var height: Int = 0

    }

    override fun onDestroy() {
        if (PatchProxy.applyVoid(this, VideoMaskGuideComponent::class.java, "3")) return
        super.onDestroy()
    }

    object GuideDismissClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            if (PatchProxy.applyVoidOneRefs(v, this, GuideDismissClickListener::class.java, "1")) return
            // The tapped view is the root this listener was set on, so the whole overlay hides;
            // the stored flag is what later setupViews calls check.
            v!!.visibility = View.GONE
            KeyValueStore.putBoolean("valmedex_mask_video_guide_show", true)
        }
    }
}

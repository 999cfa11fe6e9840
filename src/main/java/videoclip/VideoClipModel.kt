package videoclip

import android.os.Bundle
import android.view.View
import app.model7.VideoClipConfig
import clippage.ClipPageArgs
import com.kwai.kmp.module.union.unit.KComponentUnit
import com.velbeno.gifshow.valmedex.create.videoclip.ValmeDexVideoBraviNixPage
import valmedex.model.VideoResource

/**
 * The clip page unit of the V2 host: when shown, it fills the host's stubs (title, video, sprite
 * strip, bottom button) with the clip page's components, fed from its args.
 */
class VideoClipModel : KComponentUnit<ClipPageArgs>("VideoClipModel") {
    private var page: ValmeDexVideoBraviNixPage? = null

    override fun onInit(params: ClipPageArgs?): Boolean = true

    override fun onShow() {
        if (page != null) {
            return
        }
        val args = getParams()
        val fragment = args.fragmentCallback.fragment
        val root = fragment.view ?: return
        // The host layout must hold the stubs the args name; without them there is nothing to fill.
        if (root.findViewById<View>(args.ids.title) == null || root.findViewById<View>(args.ids.bottom) == null) {
            return
        }
        val config = VideoClipConfig().apply {
            originUrl = args.videoUrl
            cover = VideoResource().apply { url = args.coverPluginUrl }
            videoDuration = args.videoDuration.toInt()
            minClipDuration = args.minDuration.toInt()
            maxClipDuration = args.maxDuration.toInt()
        }
        val bundle = Bundle().apply { putSerializable("params", config) }
        page = ValmeDexVideoBraviNixPage(fragment.viewLifecycleOwner, bundle).also {
            it.initInner(root, fragment.viewModelStore)
        }
    }

    override fun onFree() {
        page = null
    }
}

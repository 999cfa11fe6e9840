/*
 * Shows Hodor debug info for the video of a feed item. setupViews takes the root view as the debug
 * view, and onBindModel registers a HodorDebugInfoListener on the model's video view. onBind
 * starts the view's Hodor timer and onRecycle stops it, and monitoring is true between those two
 * calls.
 */
package com.velbeno.gifshow.valmedex.feed.item

import android.view.View
import app.valmedex.component.BaseViewModel
import app.viewpage.ViewPageLifecycle
import com.kwai.framework.player.HostKwaiPlayerHodorDebugView
import com.velbeno.gifshow.valmedex.R
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.widget.PostCoverVideoView

/**
 * 显示当前视频的 Hodor 调试信息
 */
class ValmeDexFeedHodorDebugInfoComponent (model: HodorDebugInfoModel): ValmeDexUiComponent<ValmeDexFeedHodorDebugInfoComponent.HodorDebugInfoModel>(model),
    ViewPageLifecycle {
    /**
     * Null until setupViews runs, so starting or stopping the timer before then does nothing.
     */
    @JvmField var hodorDebugView: HostKwaiPlayerHodorDebugView?=null
    @JvmField var monitoring=false
    private val debugModel: HodorDebugInfoModel = model
    companion object{
        @JvmField val TAG="ValmeDexFeedDebugInfoComponent"
    }

    override fun setupViews() {
        hodorDebugView=rootView as HostKwaiPlayerHodorDebugView
        hodorDebugView?.visibility=View.VISIBLE
    }

    override fun onRecycle() {
        monitoring=false
        // Stops the timer started in onBind. It does nothing if the view has no hodorDebugInfo.
        hodorDebugView?.hodorDebugInfo?.stopTimer()
    }

    override fun onBind() {
        monitoring=true
        // The timer starts only when the video view, its player and its media player are non-null,
        // though the media player itself is not passed to the timer.
        debugModel.videoView?.run {
            player?.mediaPlayer?.run {
                hodorDebugView?.startHodorTimer()
            }
        }
    }
    override fun onBindModel(data: HodorDebugInfoModel) {
        debugModel.videoView?.setOnPlayerStatusListener(HodorDebugInfoListener(this))
    }

    override fun getLayoutRes(): Int = R.layout.feed_item_debug_hodor_info



    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }


    class HodorDebugInfoModel: BaseViewModel() {
        var videoView:PostCoverVideoView?=null
    }
}

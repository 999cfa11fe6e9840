/*
 * Shows the video player's debug info over a feed item. setupViews takes the root view as the
 * debug view, and onBindModel registers a status listener on the model's video view. onBind starts
 * monitoring the media player and onRecycle stops it, so setupViews must run before onBind for the
 * monitor to start.
 */
package com.velbeno.gifshow.valmedex.feed.item

import android.view.View
import app.valmedex.component.BaseViewModel
import app.viewpage.ViewPageLifecycle
import com.kwai.framework.player.HostKwaiPlayerDebugInfoView
import com.velbeno.gifshow.valmedex.R
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.widget.PostCoverVideoView

/**
 * 显示当前视频播放器的调试信息
 */
class ValmeDexFeedDebugInfoComponent (model: DebugInfoModel):ValmeDexUiComponent<ValmeDexFeedDebugInfoComponent.DebugInfoModel>(model),
    ViewPageLifecycle {
    @JvmField var debugInfoView: HostKwaiPlayerDebugInfoView?=null
    /**
     * True from onBind until onRecycle.
     */
    @JvmField var monitoring=false
    private val debugModel: DebugInfoModel = model
    companion object{
        @JvmField val TAG="ValmeDexFeedDebugInfoComponent"
    }

    override fun setupViews() {
        debugInfoView=rootView as HostKwaiPlayerDebugInfoView
        debugInfoView?.visibility=View.VISIBLE
    }

    override fun onRecycle() {
        monitoring=false
        debugInfoView?.debugInfo?.stopMonitor()
    }

    override fun onBind() {
        monitoring=true
        // Monitoring starts only when the video view, its player and its media player are all
        // non-null.
        debugModel.videoView?.player?.mediaPlayer?.run {
            debugInfoView?.startMonitor(this)
        }
    }

    override fun onBindModel(data: DebugInfoModel) {
        debugModel.videoView?.setOnPlayerStatusListener( DebugInfoListener(this))
    }

    override fun getLayoutRes(): Int = R.layout.feed_item_debug_info



    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }


    class DebugInfoModel: BaseViewModel() {
        var videoView:PostCoverVideoView?=null
    }
}

package com.velbeno.gifshow.valmedex.assets.detail.watchpage

import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import watch.WatchViewModel

/**
 * The watch page title's share: opens the share panel for the work shown. Nothing happens without
 * an activity or a work on screen.
 */
class WatchPageAction(private val viewModel: WatchViewModel, private val activity: GifshowActivity?) :
    FenmeRexModel.IntAction {

    override fun acceptInt(i: Int) {
        val work = viewModel.getCurrentWork() ?: return
        val host = activity ?: return
        viewModel.scope.launch(Dispatchers.Main) {
            ValmeDexShareUtil.sharePersonalWorkItem(host, work)
        }
    }
}

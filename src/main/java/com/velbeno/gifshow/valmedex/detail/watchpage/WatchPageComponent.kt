/*
 * Shares the work model's current work when an integer action fires, running inside the view
 * model's coroutine scope and doing nothing if there is no activity or no current work.
 */
package com.velbeno.gifshow.valmedex.detail.watchpage

import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import kotlinx.coroutines.launch
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil
import watchmodel.WatchViewModel

class WatchPageComponent(private val viewModel: WatchViewModel, private val activity: GifshowActivity?) :
    FenmeRexModel.IntAction {

    /**
     * The data value is unused, so every trigger shares the same current work.
     */
    override fun onTriggered(data: Int) {
        viewModel.scope.launch {
            if (activity != null) {
                val currentWork = viewModel.workModel.getCurrentWork()
                if (currentWork != null) {
                    ValmeDexShareUtil.sharePersonalWorkItem(activity, currentWork)
                }
            }
        }
    }

}

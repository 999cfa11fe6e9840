/*
 * Handles an integer action by sharing the view model's current work from the fragment's activity,
 * inside a coroutine on the view model's scope.
 */
package com.velbeno.gifshow.valmedex.assets.detail

import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil
import kotlinx.coroutines.launch

class WorkDetailShareListener (
    private val viewModel: DalriNorPageViewModel,
    private val fragment: ValmeDexWorkDetailFragment
) : FenmeRexModel.IntAction {

    /**
     * The toolbar value is ignored, and nothing is shared if the activity is not a GifshowActivity
     * or there is no current work.
     */
    override fun acceptInt(toolbar: Int) {
        viewModel.scope.launch {
            (fragment.activity as? GifshowActivity)?.let { activity ->
                viewModel.currentWork?.let { work ->
                    ValmeDexShareUtil.sharePersonalWorkItem(activity, work)
                }
            }
        }
    }

}

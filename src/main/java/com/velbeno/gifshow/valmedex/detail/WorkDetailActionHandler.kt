/*
 * Shares the view model's current work when an item is selected, running on the view model's
 * scope; the position is ignored.
 */
package com.velbeno.gifshow.valmedex.detail

import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import valmedex.detail.DalriNorViewModel
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil
import kotlinx.coroutines.launch

class WorkDetailActionHandler(val viewModel: DalriNorViewModel, val fragment: ValmeDexWorkDetailFragment) :
  FenmeRexModel.IntAction {
  override fun onSelected(position: Int) {
    viewModel.scope.launch {
      val activity = fragment.activity
      // Sharing needs a GifshowActivity host, and nothing happens without a current work.
      if (activity is GifshowActivity) {
        viewModel.currentWork?.let {
          ValmeDexShareUtil.sharePersonalWorkItem(activity, it)
        }
      }
    }
  }
}

/*
 * Handles a rename response. On status 200 it writes the new title into the work item when that
 * item is an AssetItem, then notifies and calls setVisible(false) on the inner viewModel. Any
 * other status shows a toast.
 */
package app.valmedex.feedshare

import app.toast2.ToastFactory
import app.valmedex.assets.AssetItem
import io.reactivex.functions.Consumer
import valmedex.model.BaseResponse

internal class UploadAssetRenameConsumer(
    private val viewModel: FeedMoreViewModel,
    private val newTitle: String
) : Consumer<BaseResponse?> {
    override fun accept(baseResponse: BaseResponse?) {
        // A null response throws at this point.
        if (baseResponse!!.status == 200) {
            if (viewModel.workItem is AssetItem) {
                (viewModel.workItem as AssetItem).name = newTitle
            }
            viewModel.notifyChanged()
            viewModel.viewModel.setVisible(false)
        } else {
            ToastFactory.makeFromRes(2131839047)
        }
    }
}

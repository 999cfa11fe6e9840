package app.valmedex.feedshare

import app.toast2.ToastFactory
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexUploadAsset
import io.reactivex.functions.Consumer
import valmedex.model.BaseResponse

internal class UploadAssetRenameConsumer(
    private val viewModel: FeedMoreViewModel,
    private val newTitle: String
) : Consumer<BaseResponse?> {
    override fun accept(baseResponse: BaseResponse?) {
        // Only status 200 applies the rename; any other status shows a toast.
        if (baseResponse!!.status == 200) {
            // Only upload assets store the new name locally; other work is just refreshed.
            if (viewModel.work is ValmeDexUploadAsset) {
                (viewModel.work as ValmeDexUploadAsset).name = newTitle
            }
            viewModel.refreshWorkItem()
            viewModel.viewModel.onVisibilityChanged(false)
        } else {
            ToastFactory.makeFromRes(2131839047)
        }
    }
}

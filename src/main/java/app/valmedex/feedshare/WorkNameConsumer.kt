/*
 * Handles the response to a rename request. With status 200, it writes the new name onto the
 * panel's current item if that item is a ValmeDexWorkItem, notifies observers and hides the rename
 * child view model. Any other status shows a toast from a string resource.
 */
package app.valmedex.feedshare

import app.toast2.ToastFactory
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import io.reactivex.functions.Consumer
import valmedex.model.BaseResponse

class WorkNameConsumer<T>(
    val viewModel: FeedMoreViewModel,
    val workName: String
) : Consumer<T> {

    override fun accept(value: T) {
        // The value must be a BaseResponse, because this cast runs before the PatchProxy check.
        val response = value as BaseResponse
        if (!PatchProxy.applyVoidOneRefs(response, this, WorkNameConsumer::class.java, "1")) {
            if (response.status == 200) {
                // The item is read from the panel when the response arrives, not when the request
                // was made.
                val workItem = viewModel.getWorkItem()
                if (workItem is ValmeDexWorkItem) {
                    workItem.setWorkName(workName)
                }
                viewModel.notifyChanged()
                viewModel.viewModel.setVisible(false)
            } else {
                ToastFactory.makeFromRes(2131839047)
            }
        }
    }

}

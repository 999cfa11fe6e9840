package app.valmedex.assets2

import app.valmedex.assets.AssetsResponse
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel
import io.reactivex.functions.Consumer

/**
 * 把加载到的资产交给页面 ViewModel. A response without data hands over nothing.
 */
class ModelLoadConsumer(private val viewModel: CommonAssetsPageViewModel) : Consumer<AssetsResponse> {
    override fun accept(response: AssetsResponse) {
        response.list?.let { viewModel.onItemsLoaded(it) }
    }
}

package valmedex.base.page

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel

/**
 * The page shown for a page type without content: an empty view.
 */
class DefaultValmeDexPage(
    lifecycleOwner: LifecycleOwner,
    val bundle: Bundle
) : BaseValmeDexPage<ValmeDexPageViewModel>(lifecycleOwner, ValmeDexPageViewModel::class.java) {

    override fun layoutId(): Int = R.layout.empty_fragment_view

    override fun buildPage(viewModel: ValmeDexPageViewModel) {}
}

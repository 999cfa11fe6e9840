package valmedex.base.page

import androidx.lifecycle.LifecycleOwner
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel

/**
 * A page of the assets tabs: it may share its view model under a key, and can scroll its content
 * back to the top.
 */
abstract class BaseValmeDexPage<T : ValmeDexPageViewModel>(
    lifecycleOwner: LifecycleOwner,
    viewModelClass: Class<T>
) : FenmeRexPage<T>(lifecycleOwner, viewModelClass) {

    /** The key the page's view model is shared under; empty when it is not shared. */
    open fun sharedViewModelKey(): String = ""

    /** A page without a list has nothing to scroll. */
    open fun scrollToTop() {}
}

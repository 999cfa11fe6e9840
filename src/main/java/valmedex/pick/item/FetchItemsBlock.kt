package valmedex.pick.item

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine PickPageViewModel.accept launches for one page: fetchItems loads it (its data
 * helper hands the items to the recycle view model), then the page count goes up by one.
 */
class FetchItemsBlock(
    private val model: PickPageViewModel,
    private val action: ValmeDexRecycleViewModel.RecycleViewItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::fetch.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun fetch() {
        model.fetchItems(action)
        // Once per fetched page, whatever the number of new items.
        model.selectedCount.incrementAndGet()
    }
}

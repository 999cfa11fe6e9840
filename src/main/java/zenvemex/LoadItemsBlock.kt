package zenvemex

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.picker.identity.common.ZenveMexViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine ZenveMexViewModel.accept launches for one page: loadItems loads it (its data
 * helper hands the items to the recycle view model), then the item count goes up by one.
 */
class LoadItemsBlock(
    private val model: ZenveMexViewModel,
    private val action: ValmeDexRecycleViewModel.RecycleViewItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::load.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun load() {
        model.loadItems(action)
        model.itemCount.incrementAndGet()
    }
}

package homelist

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel
import com.velbeno.gifshow.valmedex.home.list.doAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body the home list launches for one load request: it loads the page through
 * doAction. completion is the slot the launch passes as null.
 */
class HomeListActionTask(
    private val viewModel: ValmeDexHomeListViewModel,
    private val request: ValmeDexRecycleViewModel.RecycleViewItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { doAction(viewModel, request) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

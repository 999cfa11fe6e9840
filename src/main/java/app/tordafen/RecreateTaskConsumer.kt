package app.tordafen

import app.valmedex.ui.LoadingDialogKt
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel
import valmedex.model.WorkTaskResponse2
import io.reactivex.functions.Consumer
import app.valmedex.event2.RefreshHelper

/**
 * 重新创作方法
 */
class RecreateTaskConsumer<T>(val viewModel: ValmeDexOmniPageViewModel) : Consumer<T> {

    override fun accept(t: T) {
        // T is always cast to WorkTaskResponse2, so any other type throws ClassCastException.
        val response = t as WorkTaskResponse2
        if (PatchProxy.applyVoidOneRefs(response, this, RecreateTaskConsumer::class.java, "1")) return
        val task = response.data?.task
        // Works without an "id" are dropped; the rest become (id, type) pairs cast to String, with type possibly null.
        val works: MutableList<Pair<String?, String?>>? = response.data?.taskWorks?.filter { it["id"] != null }
            ?.map { it["id"] as String to it["type"] as String? }?.toMutableList()
        viewModel.loadTaskWorks(task, works)
        LoadingDialogKt.dismissLoading(viewModel.getActivity())
        RefreshHelper.INSTANCE.refresh()
    }
}

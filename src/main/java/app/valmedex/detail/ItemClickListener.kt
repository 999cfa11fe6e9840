package app.valmedex.detail

import android.view.View
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import app.bramevio.ValmeDexPageJumper

/**
 * Opens the work detail page for the tapped image of an omni item. A "use" coming back from that
 * page is handed to OmniImageResultListener.
 */
class ItemClickListener(
    private val workList: List<ValmeDexWorkItem>?,
    private val component: OmniImageComponent
) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        val workItem = workList?.getOrNull(position) ?: return
        val activity = component.activity as? GifshowActivity ?: return
        ValmeDexPageJumper.INSTANCE.openWorkDetail(
            activity,
            workItem.workId.toString(),
            workItem,
            25535,
            "Omni",
            view,
            true,
            RalviRiaPageCreatorFactory.PageType.OMNI_LIST.value,
            OmniImageComponent.OmniImageResultListener(component, workItem)
        )
    }
}

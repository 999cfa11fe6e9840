/*
 * Shows an identity-asset list page built on RalviRiaOfCommonPage with IdentityAssetsViewModel.
 * onCreate adjusts the root view's spacing according to ValmeDexWorkFlags and subscribes to
 * ValmeDexIdentityUpdateEvent. A "created" event only sets pendingRefresh, and the next
 * onPageResume turns that into a single call to the item list's refresh callback.
 * createItemComponent builds a row component for each item type, and getFilterListComponent
 * supplies an IdentityListComponent bound to the list view model. Each override first offers the
 * call to PatchProxy and returns early, or returns the proxy's value, when PatchProxy handles it.
 */
package app.assets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.kwai.kling.R
import androidx.lifecycle.LifecycleOwner
import app.bramevio.ValmeDexWorkFlags
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.assets.common.RalviRiaOfCommonPage
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexIdentityUpdateEvent
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
import valmedex.identity.AssetItemComponent
import valmedex.identity.IdentityListComponent
import valmedex.identity.IdentityTagComponent
import io.reactivex.functions.Consumer
import util.DimensionUtils

internal class IdentityAssetsPage(
    lifecycleOwner: LifecycleOwner,
    bundle: Bundle
) : RalviRiaOfCommonPage<IdentityAssetsViewModel>(
    lifecycleOwner,
    bundle,
    IdentityAssetsViewModel::class.java
) {

    // Set when an identity was created elsewhere; the list is refreshed on the next resume
    private var pendingRefresh = false

    override fun onPageResume() {
        // When PatchProxy handles the call, neither super.onPageResume nor the pending refresh
        // runs, so pendingRefresh stays set.
        if (PatchProxy.applyVoid(this, IdentityAssetsPage::class.java, "3")) {
            return
        }
        super.onPageResume()
        if (pendingRefresh) {
            // The flag is cleared after posting, so each pending state leads to exactly one
            // refresh.
            model().getItemListModel().getRefreshCallback().accept(true)
            pendingRefresh = false
        }
    }

    override fun getFilterListComponent(viewModel: IdentityAssetsViewModel): ValmeDexUiComponent<*>? {
        val result = PatchProxy.applyOneRefs(viewModel, this, IdentityAssetsPage::class.java, "4")
        if (result != PatchProxyResult::class.java) {
            return result as ValmeDexUiComponent<*>
        }
        // The filter component reads from getListViewModel of the view model passed in, not from
        // model().
        return IdentityListComponent(viewModel.getListViewModel())
    }

    override fun createItemComponent(itemType: Int): ValmeDexRecycleItemComponent<*, *> {
        val result = PatchProxy.applyInt(IdentityAssetsPage::class.java, "1", this, itemType)
        if (result != PatchProxyResult::class.java) {
            return result as ValmeDexRecycleItemComponent<*, *>
        }
        val viewModel = model() as IdentityAssetsViewModel
        // Item types are compared by their int value: only UPLOAD_ITEM gets the tag component, and
        // every other type, including unknown ones, becomes an asset item.
        if (itemType == RalviRiaItemType.UPLOAD_ITEM.value) {
            return IdentityTagComponent(viewModel.getItemModel(), R.layout.identity_assets_page)
        }
        // The cast throws ClassCastException if the assets state is not an AssetItemModel.
        val asset = viewModel.getAssetsState() as AssetItemComponent.AssetItemModel
        return AssetItemComponent(asset)
    }

    override fun onCreate(context: Context, rootView: View) {
        if (PatchProxy.applyVoidTwoRefs(context, rootView, this, IdentityAssetsPage::class.java, "2")) {
            return
        }
        super.onCreate(context, rootView)
        // With the flag on, the root gets a bottom margin; with it off, 12dp is added to the
        // existing top padding. For example, 8px padding at density 2 becomes 8 + 24 = 32px.
        if (ValmeDexWorkFlags.INSTANCE.isEnabled()) {
            setSpringShareEntryMargingBottom()
        } else {
            rootView.setPadding(
                rootView.getPaddingLeft(),
                rootView.getPaddingTop() + DimensionUtils.dip2px(context, 12.0f),
                rootView.getPaddingRight(),
                rootView.getPaddingBottom()
            )
        }
        observableRxEvent(ValmeDexIdentityUpdateEvent::class.java, object : Consumer<ValmeDexIdentityUpdateEvent> {
            override fun accept(updateEvent: ValmeDexIdentityUpdateEvent) {
                if (!PatchProxy.applyVoidOneRefs(updateEvent, this, javaClass, "1")
                    && updateEvent.actionType == "created"
                ) {
                    pendingRefresh = true
                }
            }
        }
        )
    }

    // Keeps the list clear of the spring share entry shown at the bottom of the page while the
    // flag is on: the page root gets a 12dp bottom margin.
    private fun setSpringShareEntryMargingBottom() {
        val root = rootView()
        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = DimensionUtils.dip2px(root.context, 12.0f)
            root.layoutParams = it
        }
    }
}

/*
 * Builds the uploads tab of the assets screen on RalviRiaOfCommonPage, backed by
 * AssetSoltaRexViewModel. It reports the tab as an event except when shown inside search. It also
 * picks an item component for each view type. Each override first offers PatchProxy the call.
 */
package soltarex

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.assets.common.RalviRiaOfCommonPage
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
import valmedex.soltarex.item.SoltaRexItemComponent
import valmedex.soltarex.item.UploadEntryComponent
import app.evmero.report.EvmeroLogger
import report.ReportPage

class ValmeDexUploadsPage(lifecycleOwner: LifecycleOwner, bundle: Bundle) :
    RalviRiaOfCommonPage<AssetSoltaRexViewModel>(
        lifecycleOwner,
        bundle,
        AssetSoltaRexViewModel::class.java
    ) {

    override fun buildReportPage(): ReportPage? {
        val result = PatchProxy.apply(this, ValmeDexUploadsPage::class.java, "2")
        if (result != PatchProxyResult::class.java) return result as ReportPage?
        if (bundle.getBoolean("is_in_search_page", false)) return null
        // Tags the event with the tab name, so this page reports as UPLOADS.
        return EvmeroLogger.createEventWithParams(
            "KLAPP_ASSETS",
            mapOf("tab" to "UPLOADS")
        )
    }

    override fun createItemComponent(i: Int): ValmeDexRecycleItemComponent<*, *> {
        val result = PatchProxy.applyInt(ValmeDexUploadsPage::class.java, "1", this, i)
        if (result != PatchProxyResult::class.java) return result as ValmeDexRecycleItemComponent<*, *>
        val r: AssetSoltaRexViewModel = model()
        // i is a view type. Only the UPLOAD_ITEM value gets the upload entry component, built from
        // the view model's uiStore. Every other value gets SoltaRexItemComponent, whose cast
        // throws if getAssetsState returns another type.
        return if (i == RalviRiaItemType.UPLOAD_ITEM.value) {
            UploadEntryComponent(r.uiStore)
        } else {
            SoltaRexItemComponent(
                r.getAssetsState() as SoltaRexItemComponent.ItemModel
            )
        }
    }
}

/*
 * Reacts to tab events from the template list of a TemplateDownloadViewModel. The original tab and
 * the before-after tab each clear pendingTemplate and tabType and set the download component's
 * live data, to 0 or 1 respectively. Both may first report a TEMPLATE_TAB_SWITCH action. Other
 * event types match neither branch and just return Unit.
 */
package app.valmedex.feedshare;

import app.valmedex.media.ValmeDexAsset;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateTabClickHandler implements Function1 {
    public final TemplateDownloadViewModel viewModel;

    public TemplateTabClickHandler(TemplateDownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        TemplateDownloadViewModel templateDownloadViewModel = this.viewModel;
        ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.TabEvent tabEvent = (ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.TabEvent) obj;
        Class<TemplateDownloadViewModel> cls = TemplateDownloadViewModel.class;
        // Runs under TemplateDownloadViewModel's patch id "11", taking the model and the event;
        // onMethodExit is reached only on the unpatched path.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(templateDownloadViewModel, tabEvent, null, cls, "11");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyTwoRefsWithListener;
        } else {
            Intrinsics.checkNotNullParameter(tabEvent, "it");
            if (tabEvent instanceof ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.TabEvent.OriginalTabSelected) {
                String str = templateDownloadViewModel.tabType;
                boolean z = true;
                // Example: a tabType of "" leaves z true and reports; null or any non-empty value
                // sets z to false.
                if (str == null || str.length() != 0) {
                    z = false;
                }
                // The switch is only reported while no template tab type is set
                if (z) {
                    Pair[] pairArr = new Pair[3];
                    ValmeDexAsset selectedAsset = templateDownloadViewModel.selectedAsset;
                    // The old tab label comes from the asset: a video gives ORIGINAL_VIDEO, and
                    // any other asset or none gives ORIGINAL_IMAGE.
                    pairArr[0] = TuplesKt.to("old_tab_type", (selectedAsset == null || !selectedAsset.isVideo()) ? "ORIGINAL_IMAGE" : "ORIGINAL_VIDEO");
                    pairArr[1] = TuplesKt.to("tab_type", "BEFORE_AFTER_TEMPLATE");
                    pairArr[2] = TuplesKt.to("position", "SHARE");
                    templateDownloadViewModel.sendAction("TEMPLATE_TAB_SWITCH", MapsKt.mapOf(pairArr));
                }
                // Cleared after reporting, so the check above saw the tabType from before this
                // event.
                templateDownloadViewModel.pendingTemplate = null;
                templateDownloadViewModel.tabType = "";
                // The original branch writes 0 and the before-after branch below writes 1 to the
                // same live data.
                templateDownloadViewModel.downloadComponent.getLiveData().setValue(0);
            } else if (tabEvent instanceof ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.TabEvent.BeforeAfterTabSelected) {
                // This switch is reported every time, with no tabType check, and its labels mirror
                // those of the original branch.
                Pair[] pairArr2 = new Pair[3];
                pairArr2[0] = TuplesKt.to("old_tab_type", "BEFORE_AFTER_TEMPLATE");
                ValmeDexAsset selectedAsset = templateDownloadViewModel.selectedAsset;
                pairArr2[1] = TuplesKt.to("tab_type", (selectedAsset == null || !selectedAsset.isVideo()) ? "ORIGINAL_IMAGE" : "ORIGINAL_VIDEO");
                pairArr2[2] = TuplesKt.to("position", "SHARE");
                templateDownloadViewModel.sendAction("TEMPLATE_TAB_SWITCH", MapsKt.mapOf(pairArr2));
                templateDownloadViewModel.pendingTemplate = null;
                templateDownloadViewModel.tabType = "";
                templateDownloadViewModel.downloadComponent.getLiveData().setValue(1);
            }
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(cls, "11");
        }
        return result;
    }
}

package app.valmedex.feedshare;

import app.valmedex.media.ValmeDexAsset;

import ci2.a1_2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent;

import yi2.l_2;

import zh2.b2_2;
import zh2.h1_2;
import zh2.m0_2;

import zi2.l0_2;

/**
 * Handles tab events from the template list; the view model subscribes it in its constructor. Both
 * recognised tabs clear pendingTemplate and tabType, then post a tab index to the download
 * component.
 */
public final class TemplateTabClickHandler implements l_2 {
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
        // Any return other than PatchProxyResult.class means a patch supplied the result, and the
        // body below is skipped.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(templateDownloadViewModel, tabEvent, null, cls, "11");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            result = (b2_2) applyTwoRefsWithListener;
        } else {
            l0_2.p(tabEvent, "it");
            if (tabEvent instanceof ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.TabEvent.OriginalTabSelected) {
                String str = templateDownloadViewModel.tabType;
                boolean z = true;
                // z ends up true only when tabType is exactly "". A null tabType does not count as
                // unset, so no event is logged for it.
                if (str == null || str.length() != 0) {
                    z = false;
                }
                // The switch is only reported while no template tab type is set
                if (z) {
                    m0_2[] pairArr = new m0_2[3];
                    ValmeDexAsset selectedAsset = templateDownloadViewModel.selectedAsset;
                    // A null selectedAsset is reported as ORIGINAL_IMAGE. Only an asset whose
                    // isVideo() is true gives ORIGINAL_VIDEO.
                    pairArr[0] = h1_2.a("old_tab_type", (selectedAsset == null || !selectedAsset.isVideo()) ? "ORIGINAL_IMAGE" : "ORIGINAL_VIDEO");
                    pairArr[1] = h1_2.a("tab_type", "BEFORE_AFTER_TEMPLATE");
                    pairArr[2] = h1_2.a("position", "SHARE");
                    templateDownloadViewModel.logEvent("TEMPLATE_TAB_SWITCH", a1_2.W(pairArr));
                }
                templateDownloadViewModel.pendingTemplate = null;
                templateDownloadViewModel.tabType = "";
                // Original tab posts 0 and before/after tab posts 1.
                templateDownloadViewModel.downloadComponent.getLiveData().setValue(0);
            } else if (tabEvent instanceof ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.TabEvent.BeforeAfterTabSelected) {
                m0_2[] pairArr2 = new m0_2[3];
                pairArr2[0] = h1_2.a("old_tab_type", "BEFORE_AFTER_TEMPLATE");
                ValmeDexAsset selectedAsset = templateDownloadViewModel.selectedAsset;
                pairArr2[1] = h1_2.a("tab_type", (selectedAsset == null || !selectedAsset.isVideo()) ? "ORIGINAL_IMAGE" : "ORIGINAL_VIDEO");
                pairArr2[2] = h1_2.a("position", "SHARE");
                templateDownloadViewModel.logEvent("TEMPLATE_TAB_SWITCH", a1_2.W(pairArr2));
                templateDownloadViewModel.pendingTemplate = null;
                templateDownloadViewModel.tabType = "";
                templateDownloadViewModel.downloadComponent.getLiveData().setValue(1);
            }
            // Any other TabEvent subtype changes nothing and still returns unit.
            result = b2_2.a;
            PatchProxy.onMethodExit(cls, "11");
        }
        return result;
    }
}

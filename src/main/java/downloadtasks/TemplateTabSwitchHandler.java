/*
 * Reacts to tab selections in the download dialog. It switches the download state between the
 * original-media tab and the before/after template tab, and sets the template list state for the
 * latter. It then reports the switch with the new and previous tab labels. Events other than
 * TabSelected are ignored.
 */
package downloadtasks;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTabLayoutComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTabLayoutComponent.TabItemState.TabEvent;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateTabSwitchHandler implements Function1 {
    public final DownloadDialogComponent viewModel;

    public TemplateTabSwitchHandler(DownloadDialogComponent viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        DownloadDialogComponent downloadDialogComponent = this.viewModel;
        TabEvent tabEvent = (TabEvent) value;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(downloadDialogComponent, tabEvent, null, DownloadDialogComponent.class, "15");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(tabEvent, "it");
        if (tabEvent instanceof TabEvent.TabSelected) {
            TabEvent.TabSelected event = (TabEvent.TabSelected) tabEvent;
            String tabType = "BEFORE_AFTER_TEMPLATE";
            String oldTabType;
            // The original tab's label depends on the current tab type: VIDEO gives
            // ORIGINAL_VIDEO, and anything else gives ORIGINAL_IMAGE.
            if (downloadDialogComponent.tabLayoutState.getTabType().getValue() == ValmeDexDownloadDialogTabLayoutComponent.TabType.VIDEO) {
                oldTabType = "ORIGINAL_VIDEO";
            } else {
                oldTabType = "ORIGINAL_IMAGE";
            }
            // Index 0 is the original media tab, the other one the before/after template
            if (event.getIndex() == 0) {
                downloadDialogComponent.downloadState.getLiveData().setValue(1);
                // The labels swap here. For example, with type VIDEO and index 0, tab_type is
                // ORIGINAL_VIDEO and old_tab_type is BEFORE_AFTER_TEMPLATE; any other index
                // reports the reverse.
                tabType = oldTabType;
                oldTabType = "BEFORE_AFTER_TEMPLATE";
            } else {
                downloadDialogComponent.downloadState.getLiveData().setValue(0);
                // Only the template tab sets the template list state to true; going back to index
                // 0 does not reset it here.
                downloadDialogComponent.templateListState.getState().setValue(Boolean.TRUE);
            }
            // position is always DOWNLOAD for this event.
            downloadDialogComponent.sendAction("TEMPLATE_TAB_SWITCH", MapsKt.mapOf(TuplesKt.to("tab_type", tabType), TuplesKt.to("old_tab_type", oldTabType), TuplesKt.to("position", "DOWNLOAD")));
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(DownloadDialogComponent.class, "15");
        return unit;
    }
}

package valmedex.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.component.DownloadDialogComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTabLayoutComponent.TabItemState.TabEvent;

import yi2.l_2;
import zh2.b2_2;
import zi2.l0_2;

/**
 * Switches which selection marker is visible when a download-dialog tab is selected. Other tab
 * events change nothing but still return the unit value.
 */
public final class TabSelectionHandler implements l_2<TabEvent, b2_2> {
    public final DownloadDialogComponent component;

    public TabSelectionHandler(DownloadDialogComponent downloadDialogComponent) {
        this.component = downloadDialogComponent;
    }

    @Override
    public final b2_2 invoke(TabEvent tabEvent) {
        // Keyed to DownloadDialogComponent slot "4". The onMethodExit call below pairs with it and
        // must use the same class and key.
        Object apply = PatchProxy.applyTwoRefsWithListener(this.component, tabEvent, (Object) null, DownloadDialogComponent.class, "4");
        if (apply != PatchProxyResult.class) {
            return (b2_2) apply;
        }
        l0_2.p(tabEvent, "it");
        if (tabEvent instanceof TabEvent.TabSelectedEvent) {
            TabEvent.TabSelectedEvent tabSelectedEvent = (TabEvent.TabSelectedEvent) tabEvent;
            View view = null;
            // Index 0 shows the origin marker and hides the template marker. Any other index does
            // the reverse, so exactly one marker is visible.
            if (tabSelectedEvent.getIndex() == 0) {
                View selectOrigin = this.component.originView;
                if (selectOrigin == null) {
                    l0_2.S("mSelectOrigin");
                    selectOrigin = null;
                }
                selectOrigin.setVisibility(0);
                View selectTemplate = this.component.templateSelectView;
                if (selectTemplate == null) {
                    l0_2.S("mSelectTemplate");
                } else {
                    view = selectTemplate;
                }
                view.setVisibility(8);
            } else {
                View selectOrigin2 = this.component.originView;
                if (selectOrigin2 == null) {
                    l0_2.S("mSelectOrigin");
                    selectOrigin2 = null;
                }
                selectOrigin2.setVisibility(8);
                View selectTemplate2 = this.component.templateSelectView;
                if (selectTemplate2 == null) {
                    l0_2.S("mSelectTemplate");
                } else {
                    view = selectTemplate2;
                }
                view.setVisibility(0);
            }
        }
        b2_2 result = b2_2.a;
        PatchProxy.onMethodExit(DownloadDialogComponent.class, "4");
        return result;
    }
}

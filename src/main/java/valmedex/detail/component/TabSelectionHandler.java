/*
 * Switches a DownloadDialogComponent between two selection panels when a tab is selected. Index 0
 * shows the origin panel and hides the template panel, and any other index does the reverse. Other
 * tab events leave both panels as they are, and the function returns Unit. The patch hook is keyed
 * on DownloadDialogComponent and pairs with onMethodExit on the normal path.
 */
package valmedex.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.component.DownloadDialogComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTabLayoutComponent.TabItemState.TabEvent;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionHandler implements Function1<TabEvent, Unit> {
    public final DownloadDialogComponent component;

    public TabSelectionHandler(DownloadDialogComponent downloadDialogComponent) {
        this.component = downloadDialogComponent;
    }

    @Override
    public final Unit invoke(TabEvent tabEvent) {
        // A patch result other than the marker is returned at once, which skips both the panel
        // switch and onMethodExit.
        Object apply = PatchProxy.applyTwoRefsWithListener(this.component, tabEvent, (Object) null, DownloadDialogComponent.class, "4");
        if (apply != PatchProxyResult.class) {
            return (Unit) apply;
        }
        // A null event throws here before any view changes.
        Intrinsics.checkNotNullParameter(tabEvent, "it");
        // Only TabSelected events change visibility. For example, index 0 shows origin and hides
        // template, while index 1 or 2 hides origin and shows template.
        if (tabEvent instanceof TabEvent.TabSelected) {
            TabEvent.TabSelected tabSelectedEvent = (TabEvent.TabSelected) tabEvent;
            View view = null;
            if (tabSelectedEvent.getIndex() == 0) {
                View selectOrigin = this.component.originView;
                if (selectOrigin == null) {
                    // This call always throws when the view was never set, so the null assignment
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectOrigin");
                    selectOrigin = null;
                }
                selectOrigin.setVisibility(View.VISIBLE);
                View selectTemplate = this.component.templateSelectView;
                if (selectTemplate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectTemplate");
                } else {
                    view = selectTemplate;
                }
                view.setVisibility(View.GONE);
            } else {
                View selectOrigin2 = this.component.originView;
                if (selectOrigin2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectOrigin");
                    selectOrigin2 = null;
                }
                selectOrigin2.setVisibility(View.GONE);
                View selectTemplate2 = this.component.templateSelectView;
                if (selectTemplate2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectTemplate");
                } else {
                    view = selectTemplate2;
                }
                view.setVisibility(View.VISIBLE);
            }
        }
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(DownloadDialogComponent.class, "4");
        return result;
    }
}

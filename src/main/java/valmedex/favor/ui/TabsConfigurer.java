/*
 * Kotlin Function1 that sets up the picker page's TabState: mode 0, hidden, white indicator color,
 * a work tab and an upload tab titled from string resources, and a 14dp indicator height. Each
 * tab's fragment comes from a PatchProxy patch when one answers, otherwise from the page's factory
 * getValue(); a patch of the whole method skips all of this.
 */
package valmedex.favor.ui;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.history.upload.ValmeDexRalraToUploadFragment;
import com.velbeno.gifshow.valmedex.picker.history.work.ValmeDexRalraToWorkFragment;

import util.DimensionUtils;

import valmedex.tabs.ValmeDexTabComponent;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TabsConfigurer implements Function1 {
    public final com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage picker;

    public TabsConfigurer(com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage picker) {
        this.picker = picker;
    }

    @Override
    public final Object invoke(Object value) {
        ValmeDexTabComponent.TabState tabState = (ValmeDexTabComponent.TabState) value;
        Object obj = PatchProxy.applyTwoRefsWithListener(this.picker, tabState, null, com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage.class, "13");
        if (obj != PatchProxyResult.class) {
            return (Unit) obj;
        }
        // Reached only on the unpatched path; a null TabState throws here.
        Intrinsics.checkNotNullParameter(tabState, "it");
        tabState.setMode(0);
        tabState.setVisible(false);
        // The indicator color (badgeCount is read as the tab indicator's color): white, as the selected tab text.
        tabState.setBadgeCount(Integer.valueOf(android.graphics.Color.WHITE));
        // Tabs are appended, so work comes before upload, after any items already in the list.
        ArrayList<ValmeDexTabComponent.TabItem> items = tabState.getItems();
        String string = AppContext.getString(2131831224);
        // Throws if the string lookup returned null.
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        // Patchable getter of the work fragment
        Object workFragment = PatchProxy.apply(this.picker, com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage.class, "4");
        // The == test here and the != test for the upload tab below make the same choice: the
        // factory value when unpatched, the patch value otherwise.
        items.add(new ValmeDexTabComponent.TabItem(string, (ValmeDexRalraToWorkFragment) (workFragment == PatchProxyResult.class
                ? this.picker.workFragmentFactory.getValue() : workFragment)));
        ArrayList<ValmeDexTabComponent.TabItem> items2 = tabState.getItems();
        String string2 = AppContext.getString(2131831266);
        Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
        // Patchable getter of the upload fragment
        Object uploadFragment = PatchProxy.apply(this.picker, com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage.class, "5");
        items2.add(new ValmeDexTabComponent.TabItem(string2, uploadFragment != PatchProxyResult.class
                ? (ValmeDexRalraToUploadFragment) uploadFragment : (ValmeDexRalraToUploadFragment) this.picker.uploadFragmentFactory.getValue()));
        // Converts 14dp with the page context's display density, e.g. about 42 pixels at density
        // 3.0.
        tabState.setIndicatorHeight(DimensionUtils.dpToPx(this.picker.context(), 14.0f));
        PatchProxy.onMethodExit(com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage.class, "13");
        // Function1 needs a return value; Unit stands for none.
        return Unit.INSTANCE;
    }
}

/*
 * Callback for the recommendation card stack. When the card recycler has exactly one child and the
 * data cursor is "no_more", it loads a string resource and applies TextStyler's alt text style to
 * it. It returns Unit, or whatever a patch hook returns in its place.
 */
package valmedex;

import android.view.ViewGroup;

import app.feed.TextStyler;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedRecoCardComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyListHintFunction implements kotlin.jvm.functions.Function0 {
    public final ValmeDexFeedRecoCardComponent recoCardComponent;

    public EmptyListHintFunction(ValmeDexFeedRecoCardComponent recoCardComponent) {
        this.recoCardComponent = recoCardComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent = this.recoCardComponent;
        // A patch result other than PatchProxyResult.class is returned as is, and the view check
        // is skipped.
        Object obj = PatchProxy.applyOneRefsWithListener(valmeDexFeedRecoCardComponent, null, ValmeDexFeedRecoCardComponent.class, "22");
        Unit unit;
        if (obj != PatchProxyResult.class) {
            unit = (Unit) obj;
        } else {
            ViewGroup viewGroup = valmeDexFeedRecoCardComponent.mRecyclerView;
            if (viewGroup == null) {
                // This throws when the recycler was never set; the null assignment is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                viewGroup = null;
            }
            // Only the last card is left and there is nothing more to load
            if (viewGroup.getChildCount() == 1) {
                ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = valmeDexFeedRecoCardComponent.getData();
                // equals is called on the literal, so null data or a null cursor simply fails the
                // check.
                if ("no_more".equals(valmeDexSkitWorkMixData != null ? valmeDexSkitWorkMixData.getItemPCursor() : null)) {
                    TextStyler textStyler = TextStyler.INSTANCE;
                    String string = valmeDexFeedRecoCardComponent.context().getString(2131831714);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    textStyler.applyAltTextStyle(string);
                }
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexFeedRecoCardComponent.class, "22");
        }
        return unit;
    }
}

/*
 * Receives the LikeResult of a finished star request and writes its count and starred state into
 * the owning WorkCardView's count text and like icon.
 */
package valmedex.recocard;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LikeCallback implements Function1 {
    public final WorkCardView owner;

    public LikeCallback(WorkCardView owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        WorkCardView owner = this.owner;
        WorkCardView.LikeResult result = (WorkCardView.LikeResult) p;
        // PatchProxyResult.class is the sentinel for "not handled": any other value is returned as
        // the result and the views are left untouched.
        Object patchResult = PatchProxy.applyTwoRefsWithListener(owner, result, null, LikeAreaClickListener.class, "2");
        Unit unit;
        if (patchResult != PatchProxyResult.class) {
            unit = (Unit) patchResult;
        } else {
            Intrinsics.checkNotNullParameter(result, "p");
            owner.getLikeCount().setText(String.valueOf(result.count));
            // liked / not liked icon
            owner.getLikeIcon().setImageResource(result.starred ? 2131232849 : 2131232854);
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(LikeAreaClickListener.class, "2");
        }
        return unit;
    }
}

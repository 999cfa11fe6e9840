/*
 * View click function that hands the stored view model to the feed item's modelCallback and
 * returns Unit. PatchProxy is asked first; any result other than PatchProxyResult.class is cast to
 * Unit and returned without running the callback.
 */
package valmedex;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedBottomInfo;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class CardActionInvoker implements Function1<View, Unit> {
    public final ValmeDexFeedBottomInfo feedItem;
    public final FeedItemViewModel data;

    public CardActionInvoker(ValmeDexFeedBottomInfo feedItem, FeedItemViewModel data) {
        this.feedItem = feedItem;
        this.data = data;
    }

    @Override
    public final Unit invoke(View it) {
        Object result = PatchProxy.applyThreeRefsWithListener(this.feedItem, this.data, it, null,
                ValmeDexFeedBottomInfo.class, "23");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // Only this path calls onMethodExit, and a null view fails here before the callback
            // runs.
            Intrinsics.checkNotNullParameter(it, "it");
            this.feedItem.modelCallback.invoke(this.data);
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexFeedBottomInfo.class, "23");
        }

        return unit;
    }
}

/*
 * Function on a clicked View that forwards the stored view model to the feed item's modelCallback.
 * When PatchProxy returns a value other than PatchProxyResult.class, that value becomes the result
 * and the callback is not invoked.
 */
package valmedex;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedBottomInfo;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ItemActionInvoker implements Function1<View, Unit> {
    public final ValmeDexFeedBottomInfo feedItem;
    public final FeedItemViewModel data;

    public ItemActionInvoker(ValmeDexFeedBottomInfo feedItem, FeedItemViewModel data) {
        this.feedItem = feedItem;
        this.data = data;
    }

    @Override
    public final Unit invoke(View it) {
        Object result = PatchProxy.applyThreeRefsWithListener(this.feedItem, this.data, it, null,
                ValmeDexFeedBottomInfo.class, "22");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // The view is only null-checked; the callback receives the view model, and
            // onMethodExit is called on this path alone.
            Intrinsics.checkNotNullParameter(it, "it");
            this.feedItem.modelCallback.invoke(this.data);
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexFeedBottomInfo.class, "22");
        }

        return unit;
    }
}

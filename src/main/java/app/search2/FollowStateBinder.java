/*
 * Binds a like result to a search work item's views. It shows the like count as text and switches
 * the icon between two drawable resources based on the starred flag. If PatchProxy returns
 * anything other than PatchProxyResult.class, that value is returned and the views are left alone.
 * Otherwise onMethodExit is called and Unit.INSTANCE is returned.
 */
package app.search2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.search.result.SearchBigUserComponent;
import com.velbeno.gifshow.valmedex.search.result.StarClickHandler;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FollowStateBinder implements Function1 {
    public final SearchBigUserComponent.SearchWorkItemComponent item;

    @Override
    public final Object invoke(Object value) {
        SearchBigUserComponent.SearchWorkItemComponent item = this.item;
        SearchBigUserComponent.SearchWorkItemComponent.LikeResult likeResult = (SearchBigUserComponent.SearchWorkItemComponent.LikeResult) value;
        Object result = PatchProxy.applyTwoRefsWithListener(item, likeResult, null, StarClickHandler.class, "2");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(likeResult, "p");
            // The count is shown through String.valueOf, so a count of 12 displays as "12".
            item.getMLikeCount().setText(String.valueOf(likeResult.count));
            // The two resource ids are fixed literals, so changing the icons means changing these
            // values.
            item.getMLikeIcon().setImageResource(likeResult.starred ? 2131232849 : 2131232854);
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(StarClickHandler.class, "2");
        }
        return unit;
    }

    public FollowStateBinder(SearchBigUserComponent.SearchWorkItemComponent item) {
        this.item = item;
    }
}

/*
 * Function1 that takes the clicked View and opens the personal page of the user who wrote the
 * bound comment, returning Unit.
 */
package app.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.bramevio.ValmeDexPageJumper;

import valmedex.model.CommentItem;
import valmedex.model.UserInfo2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickAction implements Function1 {
    public final CommentItem item;

    public ProfileClickAction(CommentItem item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object arg) {
        View view = (View) arg;
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(this.item, view, null, ItemViewHolder.class, "2");
        // A result other than the PatchProxyResult.class sentinel is returned as the answer, and
        // nothing else runs.
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            // With no user info, the call returns without opening anything. onMethodExit is called
            // on both paths before returning.
            UserInfo2 userInfo = this.item.getCommentNonNull().getUserInfo();
            if (userInfo != null) {
                ValmeDexPageJumper jumper = ValmeDexPageJumper.INSTANCE;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The user id is passed as String.valueOf(userId), and the page opens from the
                // clicked view's context with a null Intent.
                ValmeDexPageJumper.openPersonalPageDefault$default(jumper, context, String.valueOf(userInfo.getUserId()), (Intent) null, 4, (Object) null);
                PatchProxy.onMethodExit(ItemViewHolder.class, "2");
                return Unit.INSTANCE;
            } else {
                PatchProxy.onMethodExit(ItemViewHolder.class, "2");
                return Unit.INSTANCE;
            }
        }
    }

}

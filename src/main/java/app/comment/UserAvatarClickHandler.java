/*
 * Kotlin function called with the tapped view. It opens the personal page of the comment's author,
 * using the view's context and the author's user id converted to a string.
 */
package app.comment;

import android.content.Context;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.CommentItem3;
import valmedex.model.UserInfo2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.bramevio.ValmeDexPageJumper;

/**
 * Opens the profile of the comment's author.
 */
public final class UserAvatarClickHandler implements Function1 {

    public final CommentItem3 item;

    public UserAvatarClickHandler(CommentItem3 item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object viewObj) {
        CommentItem3 it = item;
        View view = (View) viewObj;
        // The hook is keyed on CommentViewHolder with "2". When it returns anything other than the
        // PatchProxyResult sentinel, that value is returned as is and no page is opened.
        Object proxied = PatchProxy.applyTwoRefsWithListener(it, view, null, CommentViewHolder.class, "2");
        if (proxied != PatchProxyResult.class) {
            return (Unit) proxied;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        UserInfo2 userInfo = it.requireComment().getUserInfo();
        // A comment without user info opens nothing, but Unit is still returned.
        if (userInfo != null) {
            ValmeDexPageJumper jumper = ValmeDexPageJumper.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ValmeDexPageJumper.openPersonalPageDefault$default(
                    jumper, context,
                    String.valueOf(userInfo.getUserId()),
                    null, 4, null
            );
        }
        Unit result = Unit.INSTANCE;
        // Pairs with the keyed entry check above and runs on the normal path before Unit is
        // returned.
        PatchProxy.onMethodExit(CommentViewHolder.class, "2");
        return result;
    }
}

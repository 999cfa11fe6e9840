/*
 * Click listener that asks the view model to open a user context for the work's user, built from
 * the user id and the clicked view's context.
 */
package valmedex;

import android.content.Context;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.user.UserContext;

public final class UserProfileClickListener implements View.OnClickListener {
    public final FeedItemViewModel host;

    public UserProfileClickListener(FeedItemViewModel host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Returns early when PatchProxy reports that it has handled the click.
        if (PatchProxy.applyVoidOneRefs(view, this, UserProfileClickListener.class, "1")) {
            return;
        }
        FeedItemViewModel host = this.host;
        ValmeDexSkitWorkMixData workMixData = host.getWorkMixData();
        // The numeric user id is passed as its decimal string.
        String userId = String.valueOf(workMixData != null ? Long.valueOf(workMixData.getUserId()) : null);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        host.dispatchIntent(new UserContext(userId, context));
    }
}

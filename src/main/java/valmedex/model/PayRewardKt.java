/*
 * Builds a TopNoticeView on the current GifshowActivity and shows the CardInfo's title and
 * subtitle with a reward drawable from the app context.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import org.jetbrains.annotations.NotNull;

import app.insets.TopNoticeView;
import app.context.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PayRewardKt {

    public static final void showPayReward(@NotNull CardInfo notice) {
        if (PatchProxy.applyVoidOneRefs(notice, null, PayRewardKt.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(notice, "<this>");

        GifshowActivity view = GifshowActivity.getCurrentActivity();
        // With no current activity the view stays null, and the notice is skipped below.
        TopNoticeView topNoticeView = view != null ? new TopNoticeView(view) : null;
        // The show time is recorded in the shared store even when no activity is current and
        // nothing is displayed.
        TopNoticeView.store.recordShowTime();
        if (topNoticeView != null) {
            // 384 marks the trailing arguments that keep their default values
            TopNoticeView.showNotice$default(topNoticeView, null, notice.getTitle(), notice.getSubtitle(), 0L, 1000L,
                    null, AppContextHolder.getContext().getDrawable(R.drawable.ic_reward_basketball), null, null, 384, null);
        }
    }
}

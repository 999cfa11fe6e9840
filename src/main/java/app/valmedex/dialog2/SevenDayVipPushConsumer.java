/*
 * Handles a membership-info response. For each membership whose package is one of the three weekly
 * packages, if the wrapper reports one or two days remaining, it shows a top notice with the
 * current user's first avatar and a renewal action. It then stores the current time under the
 * action's show key. A missing data object or membership list ends the call with nothing shown or
 * stored.
 */
package app.valmedex.dialog2;

import android.app.Activity;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.home.dialog.action.NewUser7DaysAction;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.Objects;

import valmedex.model.ActivityTaskRunnable;
import valmedex.model.ValmeDexContractData;
import valmedex.model.ValmeDexMemberInfoWrapper;
import valmedex.model.MembershipExtKt;
import valmedex.model.MembershipInfo;

import app.insets.TopNoticeView;

import kotlin.collections.ArraysKt;

import storage.KeyValueStore;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SevenDayVipPushConsumer implements Consumer {
    public final Activity activity;
    public final NewUser7DaysAction action;

    public SevenDayVipPushConsumer(Activity activity, NewUser7DaysAction action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void accept(Object response) {
        ValmeDexMemberInfoWrapper it = (ValmeDexMemberInfoWrapper) response;
        if (PatchProxy.applyVoidOneRefs(it, this, SevenDayVipPushConsumer.class, "1")) {
            return;
        }
        ValmeDexContractData data = it.getData();
        if (data == null) {
            return;
        }
        Iterable membershipList = data.getMembershipList();
        if (membershipList == null) {
            return;
        }
        Activity activity = this.activity;
        NewUser7DaysAction action = this.action;

        for (Object element : membershipList) {
            MembershipInfo membership = (MembershipInfo) element;
            String str = membership.getPackageName();
            // Any other package is skipped; the comparison is exact string equality.
            if (!Intrinsics.areEqual(str, "vip-weekly-android") && !Intrinsics.areEqual(str, "svip-weekly-android")
                    && !Intrinsics.areEqual(str, "ssvip-weekly-android")) {
                continue;
            }
            // The day count comes from the wrapper, not from the membership, so every matching
            // entry sees the same value; 1 and 2 pass, while 0 and 3 do not.
            int remainingDays = it.remainingDays();
            if (1 <= remainingDays && remainingDays < 3) {
                Intrinsics.checkNotNull(it);
                String avatarUrl = null;
                // The notice is skipped when PatchProxy handles key "1" on MembershipExtKt; the
                // show time below is still stored.
                if (!PatchProxy.applyVoidTwoRefs(it, activity, null, MembershipExtKt.class, "1")) {
                    Intrinsics.checkNotNullParameter(it, "<this>");
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    GifshowActivity topActivity = GifshowActivity.getTopActivity();
                    TopNoticeView noticeView;
                    if (topActivity != null) {
                        noticeView = new TopNoticeView(topActivity);
                    } else {
                        noticeView = null;
                    }
                    // Any notice already on screen is dismissed before the new one is shown, even
                    // when there is no top activity.
                    TopNoticeView.Companion.dismissCurrent();
                    if (noticeView != null) {
                        CDNUrl[] avatars = QCurrentUser.me().getAvatars();
                        if (avatars != null) {
                            // getOrNull yields null for an empty avatar array, and the notice is
                            // then shown with a null avatar URL.
                            CDNUrl url = ArraysKt.getOrNull(avatars, 0);
                            if (url != null) {
                                avatarUrl = url.mUrl;
                            }
                        }
                        // The title text embeds the day count, and the runnable is built on the
                        // stored activity.
                        TopNoticeView.showNotice$default(noticeView, avatarUrl,
                                "\u60a8\u7684\u4f1a\u5458\u5c06\u4e8e" + it.remainingDays()
                                + "\u5929\u540e\u8fc7\u671f\uff0c\u8bf7\u53ca\u65f6\u7eed\u8d39",
                                "\u5f53\u524d\u4eab\u53d7\u6240\u6709\u4f1a\u5458\u529f\u80fd\u5c06\u5728\u4f7f\u7528\u7ed3\u675f\u540e\u5931\u6548",
                                0L, 0L, new ActivityTaskRunnable(activity), null, "\u53bb\u7eed\u8d39", null, 256, null);
                    }
                }
                Objects.requireNonNull(action);
                if (PatchProxy.applyVoid(action, NewUser7DaysAction.class, "8")) {
                    continue;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // The time is stored even if no notice appeared for lack of a top activity; the
                // write is skipped only when PatchProxy handles key "8" on the action.
                KeyValueStore.INSTANCE.putLong(action.showKey, currentTimeMillis);
            }
        }
    }
}

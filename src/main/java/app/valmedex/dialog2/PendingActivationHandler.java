/*
 * Reads the status of the first achievement stored under "USER_IDENTITY" in a map of user data.
 * When that status is "PENDING_ACTIVATION", it shows a TopNoticeView whose icon, title and message
 * are chosen from the achievement detail's id. Any other status, including one missing because the
 * entry, list or detail is absent, reports onSkip to the LoginGuideAction listener. The notice's
 * action is an IdentityTypeUploadTask built from the same action and detail, and the method
 * returns Unit unless the proxy answers first.
 */
package app.valmedex.dialog2;

import android.app.Activity;

import kotlin.collections.CollectionsKt;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.LoginGuideAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.IdentityTypeUploadTask;

import java.util.List;
import java.util.Map;

import app.insets.TopNoticeView;
import valmedex.model.ValmeDexUserAchievement;
import valmedex.model.UserAchievementDetail;
import valmedex.model.UserAchievements;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PendingActivationHandler implements Function1 {

    public final LoginGuideAction action;

    public PendingActivationHandler(LoginGuideAction action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginGuideAction action = this.action;
        Map map = (Map) obj;
        String status = null;
        // Any value other than the PatchProxyResult.class sentinel is returned as the result, and
        // none of the logic below runs.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(action, map, null, LoginGuideAction.class, "4");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        // A missing key yields null, which passes through the null checks below to a null status
        // and so to onSkip.
        UserAchievements userAchievements = (UserAchievements) map.get("USER_IDENTITY");
        List<ValmeDexUserAchievement> achievements = userAchievements != null ? userAchievements.getAchievements() : null;
        // Only the first achievement is examined; an empty list gives null through firstOrNull.
        ValmeDexUserAchievement valmeDexUserAchievement = achievements != null ? CollectionsKt.firstOrNull(achievements) : null;
        if (valmeDexUserAchievement != null) {
            UserAchievementDetail details = valmeDexUserAchievement.getDetails();
            if (details != null) {
                status = details.getStatus();
            }
        }
        if (Intrinsics.areEqual(status, "PENDING_ACTIVATION")) {
            // Status matched a non-null string, so valmeDexUserAchievement is non-null here.
            UserAchievementDetail details2 = valmeDexUserAchievement.getDetails();
            // A true proxy result or a null detail from this second getDetails call skips the
            // notice without any listener callback.
            if (!PatchProxy.applyVoidOneRefs(details2, action, LoginGuideAction.class, "2") && details2 != null) {
                DialogAction.DialogActionListener listener = action.getListener();
                if (listener != null) {
                    listener.onStart();
                }
                // This uses the top activity rather than the current one, and checkNotNull throws
                // when there is none, after onStart has already been reported.
                Activity activity = ActivityContext.getInstance().getTopActivity();
                Intrinsics.checkNotNull(activity);
                TopNoticeView topNoticeView = new TopNoticeView(activity);
                // The ids "elite-creator" and "creative-partner" each select their own icon; any
                // other id, null included, falls through to the third.
                int iconRes = Intrinsics.areEqual(details2.getId(), "elite-creator") ? 2131233574
                        : Intrinsics.areEqual(details2.getId(), "creative-partner") ? 2131233576 : 2131233575;
                // The title follows the same three-way choice by id as the icon.
                String title = Intrinsics.areEqual(details2.getId(), "elite-creator")
                        ? "\u5c0a\u656c\u7684\u53ef\u7075AI\u4f18\u8d28\u521b\u4f5c\u8005"
                        : Intrinsics.areEqual(details2.getId(), "creative-partner")
                        ? "\u5c0a\u656c\u7684\u53ef\u7075AI\u8d85\u7ea7\u521b\u4f5c\u8005"
                        : "\u5c0a\u656c\u7684\u53ef\u7075AI\u8d85\u7ea7\u5408\u4f5c\u4f19\u4f34";
                // The message uses the same id mapping, so icon, title and message always come
                // from the same branch.
                String message = Intrinsics.areEqual(details2.getId(), "elite-creator")
                        ? "\u8bf7\u70b9\u4eae\u60a8\u7684\u4e13\u5c5e\u8ba4\u8bc1\uff0c\u8ba9\u4f18\u8d28\u521b\u4f5c\u6301\u7eed\u53d1\u5149\uff01"
                        : Intrinsics.areEqual(details2.getId(), "creative-partner")
                        ? "\u8bf7\u70b9\u4eae\u60a8\u7684\u4e13\u5c5e\u8eab\u4efd\u8ba4\u8bc1\uff0c\u7ee7\u7eed\u6811\u7acbAI\u5185\u5bb9\u65b0\u6807\u6746\uff01"
                        : "\u8bf7\u70b9\u4eae\u60a8\u7684\u4e13\u5c5e\u8eab\u4efd\u8ba4\u8bc1\uff0c\u7ee7\u7eed\u4e0e\u53ef\u7075AI\u5e76\u80a9\u540c\u884c\uff01";
                // Mask 16 leaves the fifth argument at its default value.
                TopNoticeView.showNotice$default(topNoticeView, null, title, message, 15000L, 0L,
                        new IdentityTypeUploadTask(action, details2), activity.getDrawable(iconRes),
                        "\u53bb\u70b9\u4eae", 2131558901, 16, null);
            }
        } else {
            // Reached for any status other than PENDING_ACTIVATION, including null.
            DialogAction.DialogActionListener listener = action.getListener();
            if (listener != null) {
                listener.onSkip();
            }
        }
        Unit unit = Unit.INSTANCE;
        // Both branches meet here, so onMethodExit runs unless the proxy returned early or
        // checkNotNull threw.
        PatchProxy.onMethodExit(LoginGuideAction.class, "4");
        return unit;
    }
}

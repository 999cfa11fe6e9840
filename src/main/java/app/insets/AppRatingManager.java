/*
 * Decides when to offer an in-app rating dialog and shows it. shouldShowRating is the one gate: it
 * reads a clicked flag and the last show time from KeyValueStore, then compares elapsed
 * ServerClock time with rateIntervalMillis, which a remote switch sets once in the static
 * initializer. showRatingDialog posts a RatingDialogTask that checks the gate again a second
 * later, builds the dialog and records the show time. The rate button's listener calls
 * openAppMarket and sets the clicked flag, which closes the gate.
 */
package app.insets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.feed.ToastHelper;
import app.context.AppContextHolder;
import clock.ServerClock;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import kotlin.jvm.internal.Intrinsics;
import storage.KeyValueStore;
import util.ActivityUtil;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class AppRatingManager {

    /**
     * The static block below overwrites this right after this initializer runs, so the effective
     * value always comes from the switch.
     */
    public static long rateIntervalMillis = 2592000000L;

    @NotNull
    public static final AppRatingManager instance;

    static {
        // The interval set below is one day in milliseconds (2592000000 / 30 = 86400000) times the
        // switch value truncated to int. For example, 7.5 gives 7 × 86400000 = 604800000. A
        // missing switch reads 0.0 and gives 0, which shouldShowRating treats as disabled.
        instance = new AppRatingManager();
        // 开关配置的天数换算为毫秒
        rateIntervalMillis = 2592000000L / 30 * (int) ValmeDexSwitchManager.INSTANCE.getFloat("user_rate_day_interval", 0.0F);
    }

    public final void openAppMarket() {
        if (PatchProxy.applyVoid(this, AppRatingManager.class, "9")) {
            return;
        }
        // Any exception while building or starting either intent ends in the toast below, for
        // example when no activity handles the fallback URI.
        try {
            // 优先跳转华为应用市场，不可用时使用通用的市场链接
            Intent intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
            intent.setPackage("com.huawei.appmarket");
            intent.putExtra("APP_PACKAGENAME", AppContextHolder.getContext().getPackageName());
            List<ResolveInfo> resolveInfoList =
                    AppContextHolder.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            Intrinsics.checkNotNullExpressionValue(resolveInfoList, "queryIntentActivities(...)");
            Uri uriMarket = Uri.parse("market://details?id=" + AppContextHolder.getContext().getPackageName());
            // When no activity answers the vendor detail action, the intent is replaced by a
            // generic ACTION_VIEW on the market details URI for this package.
            if (resolveInfoList.size() <= 0) {
                intent = new Intent(Intent.ACTION_VIEW, uriMarket);
            }
            // Lets the start work even when AppContextHolder's context is not an Activity, because
            // Android requires a new task when starting from such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.getContext().startActivity(intent);
        } catch (Exception e) {
            ToastHelper.INSTANCE.showSuccessToast("\u672a\u5b89\u88c5\u5e94\u7528\u5546\u5e97\uff0c\u8bf7\u6c42\u5931\u8d25");
        }
    }

    public final void markOneKeyCreateClicked() {
        if (PatchProxy.applyVoid(this, AppRatingManager.class, "1")) {
            return;
        }
        // The flag is only recorded while the rating gate is open, so clicks that come after the
        // user has rated, or during the interval, are dropped.
        if (!shouldShowRating()) {
            return;
        }
        KeyValueStore.INSTANCE.put("one_key_create_clicked", Boolean.TRUE);
    }

    public final boolean shouldShowRating() {
        Object applyOneRefs = PatchProxy.apply(this, AppRatingManager.class, "8");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
        // While this flag is true the dialog is not offered.
        if (keyValueStore.getBoolean("appraise_dialog_clicked", false)) {
            return false;
        }
        if (rateIntervalMillis == 0L) {
            return false;
        }
        if (!QCurrentUser.ME.isLogined()) {
            return false;
        }
        long serverClockTime = ServerClock.getTime();
        long lastShowTime = keyValueStore.getLong("appraise_dialog_show_time", 0L);
        // With no stored time, the default of 0 makes the difference equal to the whole clock
        // value, so the first check passes. With a 7-day interval and a show 6 days ago, it
        // returns false.
        return serverClockTime - lastShowTime >= rateIntervalMillis;
    }

    public final void showRatingDialog(@NotNull final Activity activity) {
        if (PatchProxy.applyVoidOneRefs(activity, this, AppRatingManager.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Posted to the main looper with a one-second delay. The task checks the gate and the
        // activity's state again when it runs, since either may have changed in the meantime.
        new Handler(Looper.getMainLooper()).postDelayed(new RatingDialogTask(activity), 1000L);
    }

    /**
     * 延迟检查展示条件并弹出评分弹窗
     */
    public static final class RatingDialogTask implements Runnable {
        public final Activity activity;

        public RatingDialogTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            if (PatchProxy.applyVoid(this, RatingDialogTask.class, "1")) {
                return;
            }
            AppRatingManager manager = AppRatingManager.instance;
            Activity dialogActivity = activity;
            Objects.requireNonNull(manager);
            // Each PatchProxy check that reports the call as handled skips the remaining steps,
            // including the dialog.
            if (PatchProxy.applyVoidOneRefs(dialogActivity, manager, AppRatingManager.class, "5")) {
                return;
            }
            if (manager.shouldShowRating() &&
                    !PatchProxy.applyVoidOneRefs(dialogActivity, manager, AppRatingManager.class, "7") &&
                    !ActivityUtil.isFinishingOrDestroyed(dialogActivity)) {
                // 评分弹窗布局
                View view = LayoutInflater.from(dialogActivity).inflate(2131558690, null);
                Dialog dialog = new Dialog(dialogActivity);
                dialog.setContentView(view);
                TextView rateButton = (TextView) view.findViewById(R.id.btn_rate);
                TextView hateButton = (TextView) view.findViewById(R.id.btn_hate);
                ImageView cancelButton = (ImageView) view.findViewById(R.id.btn_cancel);
                rateButton.setOnClickListener(new RateClickListener(dialog));
                hateButton.setOnClickListener(new AppraiseClickListener(dialog));
                cancelButton.setOnClickListener(new DismissClickListener(dialog));
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background leaves only the inflated layout visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.show();
                if (PatchProxy.applyVoid(manager, AppRatingManager.class, "10")) {
                    return;
                }
                // Recording the show time restarts the interval, and the two other flags are reset
                // to false for the next cycle.
                KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
                keyValueStore.putLong("appraise_dialog_show_time", ServerClock.getTime());
                keyValueStore.putBoolean("one_key_create_clicked", false);
                keyValueStore.putBoolean("personal_ten_task_submitted", false);
            }
        }
    }
}

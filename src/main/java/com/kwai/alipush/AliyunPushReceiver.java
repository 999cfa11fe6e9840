/*
 * Handles Aliyun push receiver callbacks, and most of them only log. When a notification is
 * opened, its JSON extras are parsed. If they hold a jumpUrl, the handler launches an in-app VIEW
 * intent and reports the click. Reporting needs a current activity, so reportWithRetry reschedules
 * itself on the main looper until one exists or its retries run out. showNotificationNow
 * suppresses the system notification while the app is in the foreground.
 */
package com.kwai.alipush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.kwai.framework.activitycontext.ActivityContext;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.KLogger;

import app.push2.PushClickReporter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.context.AppContextHolder;

public final class AliyunPushReceiver extends MessageReceiver {

    @NotNull
    public static final Companion companion = new Companion();

    @NotNull
    public final String logTag = "AliyunPushReceiver";
    @NotNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final class Companion {
        public Companion() {}
    }

    /**
     * Started with retryCount 0, attempts run at counts 0, 1, 2 and 3. That is at most four tries,
     * with three 3-second delays, roughly 9 seconds before giving up with a warning.
     */
    public final void reportWithRetry(final Map<String, String> params, final int retryCount) {
        GifshowActivity activity = GifshowActivity.getCurrentActivity();
        if (activity != null) {
            PushClickReporter.instance.reportClick(activity, params);
        } else {
            KLogger.info(this.logTag, "activity null,retry");
            if (retryCount < 3) {
                // Computed outside the Runnable because the anonymous class can only capture
                // effectively final locals.
                final int nextRetry = retryCount + 1;
                this.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        reportWithRetry(params, nextRetry);
                    }
                }, 3000L);
            } else {
                KLogger.warn(this.logTag, "reportWithRetry: activity still not available after 3 retries, skip report");
            }
        }
    }

    @Override
    public void onMessage(@Nullable Context context, @Nullable CPushMessage message) {
        KLogger.info(this.logTag, "onMessage: " + message);
    }

    @Override
    public void onNotificationRemoved(@Nullable Context context, @Nullable String messageId) {
        KLogger.info(this.logTag, "onNotificationRemoved: " + messageId);
    }

    @Override
    public boolean showNotificationNow(@Nullable Context context, @Nullable Map<String, String> map) {
        ActivityContext activityContext = ActivityContext.getInstance();
        if (activityContext.isAppOnForeground()) {
            KLogger.info("AliyunPushReceiver", "ActivityContext.getInstance().isAppOnForeground return");
            return false;
        }
        return true;
    }

    @Override
    public void onNotificationClickedWithNoAction(@Nullable Context context, @Nullable String title,
            @Nullable String summary, @Nullable String extMap) {
        KLogger.info(this.logTag, "onNotificationClickedWithNoAction: ");
    }

    @Override
    public void onNotification(@NotNull Context context, @NotNull String title,
            @NotNull String desc, @NotNull Map<String, String> map) {
        KLogger.info(this.logTag, "onNotification: " + title + " " + desc + " " + map);
    }

    @Override
    public void onNotificationOpened(@NotNull Context context, @NotNull String title,
            @NotNull String desc, @NotNull String map) {
        KLogger.info(this.logTag, "onNotificationOpened: " + title + desc + map);
        try {
            // Malformed JSON makes Gson throw here, and the catch below absorbs it, so nothing is
            // opened or reported.
            Map<String, String> extraMap = (Map) new Gson().fromJson(map, new AliyunPushReceiver$MapTypeToken().getType());
            if (extraMap.containsKey("jumpUrl")) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(extraMap.get("jumpUrl")));
                // NEW_TASK is required because the context here is not necessarily an Activity;
                // CLEAR_TOP reuses an existing instance of the target by clearing activities above
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Restricting the package keeps the jumpUrl from resolving to another app's
                // activity.
                intent.setPackage(AppContextHolder.APP_CONTEXT.getPackageName());
                if (extraMap.containsKey("extraInfo")) {
                    intent.putExtra("extraInfo", extraMap.get("extraInfo"));
                }
                // Marks the launch as push-originated for the receiving activity.
                intent.putExtra("type", "valmedex_push");
                KLogger.error(this.logTag, "onNotificationOpened: " + intent + ";" + extraMap);
                context.startActivity(intent);
                // Runs only after startActivity returns, and the whole extras map is passed as the
                // report parameters. A notification without jumpUrl is neither opened nor
                // reported.
                reportWithRetry(extraMap, 0);
            }
        } catch (Exception e) {
            KLogger.error(this.logTag, "onNotificationOpened: " + e);
        }
    }

    @Override
    public void onNotificationReceivedInApp(@NotNull Context context, @NotNull String title,
            @NotNull String desc, @NotNull Map<String, String> map, int openType,
            @Nullable String openActivity, @Nullable String openUrl) {
        KLogger.info(this.logTag, "onNotificationReceivedInApp: " + title + " " + desc + " " + map);
    }
}

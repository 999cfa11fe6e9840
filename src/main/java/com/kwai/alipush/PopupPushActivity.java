/*
 * Aliyun's popup activity base hands opened notifications to this transient activity, which
 * follows the same jumpUrl-to-VIEW-intent path as the receiver. Here the extras arrive already as
 * a map. The click is reported with this activity as the context, so no retry is needed. Every
 * callback path ends in finish(), so the activity never stays on screen. Debug logging is printed
 * only when DebugFlags.debugEnabled is nonzero.
 */
package com.kwai.alipush;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.velbeno.utility.KLogger;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import debug.DebugFlags;

import app.push2.PushClickReporter;

import app.context.AppContextHolder;

public final class PopupPushActivity extends AndroidPopupActivity {

    @NotNull
    public final String logTag = "PopupPushActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int debugFlag = DebugFlags.debugEnabled;
    }

    @Override
    public void onNotPushData(@NotNull Intent intent) {
        super.onNotPushData(intent);
        if (DebugFlags.debugEnabled != 0) {
            KLogger.debug(this.logTag, "onNotPushData: ");
        }
        // Nothing to open, so the activity closes immediately instead of lingering as an empty
        // screen.
        finish();
    }

    @Override
    public void onParseFailed(@NotNull Intent intent) {
        super.onParseFailed(intent);
        if (DebugFlags.debugEnabled != 0) {
            KLogger.debug(this.logTag, "onParseFailed: ");
        }
        finish();
    }

    @Override
    public void onSysNoticeOpened(@NotNull String title, @NotNull String summary,
            @NotNull Map<String, String> extMap) {
        if (DebugFlags.debugEnabled != 0) {
            KLogger.debug(this.logTag, "onSysNoticeOpened" + title + summary + extMap);
        }
        try {
            if (extMap.containsKey("jumpUrl")) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(extMap.get("jumpUrl")));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setPackage(AppContextHolder.APP_CONTEXT.getPackageName());
                if (extMap.containsKey("extraInfo")) {
                    intent.putExtra("extraInfo", extMap.get("extraInfo"));
                }
                intent.putExtra("type", "valmedex_push");
                startActivity(intent);
                // Reports only after a successful start; an exception from startActivity skips the
                // report.
                PushClickReporter.instance.reportClick(this, extMap);
            }
        } catch (Exception e) {
            if (DebugFlags.debugEnabled != 0) {
                KLogger.debug(this.logTag, "跳转报错：" + e);
            }
        }
        // Runs after success, after a caught failure, and when jumpUrl is absent, so the activity
        // always closes.
        finish();
    }
}

package com.kwai.kling.track;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.evmero.report.EvmeroLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

/**
 * The app's own usage events (clicks, banners, logins, generation tasks, feed operations), sent
 * through EvmeroLogger. Clicks go as element events of the activity; results and operations as
 * activity events; the rest as stat events.
 */
public final class GeneralTracker {

    public static final GeneralTracker INSTANCE = new GeneralTracker();

    /** How the user signed in; the tracking name goes into the login events. */
    public enum LoginType {
        Google("google"),
        PHONE_LOGIN("手机号"),
        PHONE_ONE_KEY_V4_LOGIN("phone_one_key"),
        FULLSCREEN_LOGIN("fullscreen"),
        KWAI_APP_LOGIN("kwai_app"),
        MULTI_LOGIN_ACCOUNT_SELECT("multi_account_select"),
        CAPTCHA_RESET_PASSWORD("captcha_reset_password"),
        REGISTER_USER_INFO_SETTING("register_user_info_setting");

        private final String trackingName;

        LoginType(String trackingName) {
            this.trackingName = trackingName;
        }

        public String getTrackingName() {
            return trackingName;
        }
    }

    /** What was bought; its name is the purchase event's content type. */
    public enum PurchaseType {
        Plan,
        InspirationCredits
    }

    private GeneralTracker() {
    }

    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A click on an entrance of the home page, named by the action. */
    public static void logClick(@Nullable Activity activity, @NonNull String action) {
        EvmeroLogger.reportElementEvent(activity, action, new HashMap<>());
    }

    /** A click on the named element, with its parameters. */
    public static void logClickEvent(@NonNull String name, @Nullable Activity activity, @Nullable Map<String, ?> extra) {
        Map<String, Object> map = new HashMap<>();
        if (extra != null) {
            map.putAll(extra);
        }
        EvmeroLogger.reportElementEvent(activity, name, map);
    }

    public static void logBannerClick(@Nullable Activity activity, int size, int position, @NonNull String target) {
        EvmeroLogger.reportElementEvent(activity, "BANNER", params("banner_count", size, "index", position, "jump_url", target));
    }

    public static void logBannerClick(@Nullable Activity activity, int size, int position, @NonNull String target, @Nullable String trackName) {
        EvmeroLogger.reportElementEvent(activity, "BANNER",
                params("banner_count", size, "index", position, "jump_url", target, "track_name", trackName));
    }

    public static void logBannerShow(int size, int position, @NonNull String target) {
        EvmeroLogger.reportStatEvent("BANNER_SHOW", params("banner_count", size, "index", position, "jump_url", target));
    }

    public static void logBannerShow(int size, int position, @NonNull String target, @Nullable String trackName) {
        EvmeroLogger.reportStatEvent("BANNER_SHOW",
                params("banner_count", size, "index", position, "jump_url", target, "track_name", trackName));
    }

    public static void trackLoginStart(@NonNull String loginType) {
        EvmeroLogger.reportStatEvent("LOGIN_START", params("login_type", loginType));
    }

    public static void trackLoginResult(@NonNull String loginType, boolean success, @Nullable String reason, @Nullable String userId) {
        EvmeroLogger.reportStatEvent("LOGIN_RESULT",
                params("login_type", loginType, "is_success", success, "fail_reason", reason, "user_id", userId));
    }

    /** The login helper of the given type has been called. */
    public static void reportLoginInvoked(@Nullable Activity activity, @NonNull String loginType) {
        EvmeroLogger.reportActivityEvent("LOGIN_INVOKED", params("login_type", loginType), activity);
    }

    /** A step of a flow (the name) has begun. */
    public static void trackStart(@Nullable Activity activity, @NonNull String name) {
        EvmeroLogger.reportActivityEvent(name, params("stage", "start"), activity);
    }

    /** A step of a flow (the name) has ended. */
    public static void trackResult(@Nullable Activity activity, @NonNull String name, @Nullable String reason, boolean success) {
        EvmeroLogger.reportActivityEvent(name, params("stage", "result", "is_success", success, "fail_reason", reason), activity);
    }

    private static String bodyText(@Nullable RequestBody body) {
        if (body == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    /** A generation task was submitted with the given request. */
    public static void logTaskSubmit(@NonNull String taskId, @Nullable RequestBody body) {
        EvmeroLogger.reportStatEvent("TASK_SUBMIT", params("task_id", taskId, "request", bodyText(body)));
    }

    /** A generation from an existing work was requested. */
    public static void logTaskRequest(@NonNull String taskId, @Nullable RequestBody body) {
        EvmeroLogger.reportStatEvent("TASK_REQUEST", params("task_id", taskId, "request", bodyText(body)));
    }

    public static void trackBatchDownload() {
        EvmeroLogger.reportStatEvent("BATCH_DOWNLOAD", new HashMap<>());
    }

    public static void reportDownloadShow() {
        EvmeroLogger.reportStatEvent("DOWNLOAD_SHOW", new HashMap<>());
    }

    /** A page was opened from a link (scheme). */
    public static void reportSchemeOpen() {
        EvmeroLogger.reportStatEvent("SCHEME_OPEN", new HashMap<>());
    }

    /** A tab of the explore page was shown under the given session. */
    public static void trackPageSession(@Nullable Activity activity, @Nullable String tab, @Nullable String sessionId) {
        EvmeroLogger.reportActivityEvent("PAGE_SESSION", params("tab", tab, "session_id", sessionId), activity);
    }

    /** An operation on a work of an explore tab. */
    public static void reportExploreOperation(@Nullable Activity activity, @NonNull String workId, @Nullable String tab,
            @Nullable String type, @Nullable String operation, @Nullable String position, @Nullable String extParams,
            @Nullable String extraInfo) {
        EvmeroLogger.reportActivityEvent("OPERATION", params("work_id", workId, "tab", tab, "type", type,
                "operation_type", operation, "position", position, "valmedex_reco_params", extParams,
                "track_extra_info", extraInfo), activity);
    }
}

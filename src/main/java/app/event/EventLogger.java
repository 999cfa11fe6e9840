/*
 * Logging contract whose default methods funnel convenience calls into two abstract sinks.
 * Exception paths build an ExceptionEvent for send, and detail paths build a CustomStatEvent for
 * sendRecord. logException and logError turn a Throwable into its stack-trace text. logMap and
 * logObject serialize their payload to a string, then reach logDetail and logRecord. The remaining
 * abstract methods cover sessions, trackers, config and interceptors, while optional hooks default
 * to no-ops, false or null.
 */
package app.event;

import android.app.Activity;
import android.util.Log;

import com.kwai.middleware.azeroth.Velvara2;
import com.kwai.middleware.azeroth.logger.ExceptionType;

import java.util.List;
import java.util.Map;

import okhttp3.EventListener;

/**
 * Interface for event logging services
 */
public interface EventLogger extends ActivityInterceptor {
    @Deprecated
    default void reportEvent(FeedRightComponent placeholder) {
        logEventInternal(placeholder, null);
    }

    @Deprecated
    default void reportPage(ElementShowEvent envInfo) {
        sendPageEvent(envInfo, null);
    }

    default void logException(String sessionId, @androidx.annotation.NonNull Throwable throwable) {
        // Passes an empty user id, so the event carries only the session id.
        logError(sessionId, "", throwable);
    }

    default void logError(String sessionId, String userId, @androidx.annotation.NonNull Throwable throwable) {
        // The whole stack trace becomes the event name, sent with exception type 2.
        logWithType(sessionId, userId, Log.getStackTraceString(throwable), 2);
    }

    default void logInfo(String userId, @androidx.annotation.NonNull String s, String s2) {
        // The first argument is passed in the session-id position and the user id is left empty.
        logDetail(userId, "", s, s2);
    }

    default void logWithType(String s, String s2, @androidx.annotation.NonNull String s3, @ExceptionType int exceptionType) {
        ExceptionEvent.ExceptionEventBuilder builder = ExceptionEvent.newBuilder();
        CommonParams2.CommonParamsBuilder paramsBuilder = CommonParams2.newBuilder();
        paramsBuilder.setSessionId(s);
        paramsBuilder.setUserId(s2);
        // s3 is stored as the name field; the common params carry only the session and user ids.
        ExceptionEvent evt = builder.setCommonParams(paramsBuilder.build()).setName(s3).setExceptionType(exceptionType).build();
        send(evt);
    }

    default void logMap(String sessionId, String userId, @androidx.annotation.NonNull String key, Map<String, String> properties) {
        // A null map sends an empty value. Otherwise the shared Gson serializes the map, so a map
        // of a to 1 becomes {"a":"1"}.
        String value = properties == null ? "" : Velvara2.getGson().toJson(properties);
        logDetail(sessionId, userId, key, value);
    }

    default void logObject(String sessionId, String userId, @androidx.annotation.NonNull String key, com.google.gson.JsonObject i) {
        // A null JsonObject sends an empty value; otherwise its JSON text is sent.
        String value = i == null ? "" : i.toString();
        logDetail(sessionId, userId, key, value);
    }

    default void logDetail(String sessionId, String userId, @androidx.annotation.NonNull String a, String a2) {
        // The name argument is filled with an empty string.
        logRecord(sessionId, userId, a, a2, "");
    }

    /**
     * a is stored as the event key, the fourth argument as its value and a3 as its name; the type is empty.
     */
    default void logRecord(String sessionId, String userId, @androidx.annotation.NonNull String a, String value, String a3) {
        CustomStatEvent.CustomStatEventBuilder builder = CustomStatEvent.newBuilder();
        CommonParams2.CommonParamsBuilder paramsBuilder = CommonParams2.newBuilder();
        paramsBuilder.setSessionId(sessionId);
        paramsBuilder.setUserId(userId);
        builder.setCommonParams(paramsBuilder.build());
        builder.setKey(a);
        builder.setValue(value);
        builder.setType("");
        builder.setName(a3);
        CustomStatEvent customEvent = builder.build();
        sendRecord(customEvent);
    }

    void sendRecord(CustomStatEvent evt);

    void send(ExceptionEvent evt);

    void logEventInternal(FeedRightComponent placeholder, SessionRequestInfo info);

    void sendPageEvent(ElementShowEvent envInfo, SessionRequestInfo info);

    void setConfig(CustomProtoEvent config);

    void updateSession(SessionRequestInfo a, String s);

    void addInterceptor(EventBatch batch);

    void removeInterceptor(EventBatch batch);

    boolean shouldSample(SessionRequestInfo b, String s);

    default void onExtraChanged(com.google.gson.JsonObject i) {
    }

    default void onUserChanged(String s) {
    }

    void updateState(SessionRequestInfo b, String s, boolean z);

    /**
     * Returning null means no OkHttp event listener factory is supplied by default.
     */
    default EventListener.Factory getEventListenerFactory() {
        return null;
    }

    default void setReporter(SessionPageInfoModule module) {
    }

    void onEvent(ActivityTagIcon activityTagIcon);

    List<Map<String, com.google.gson.JsonElement>> getEntries();

    List<Map<String, com.google.gson.JsonElement>> getHistoryFor(SessionRequestInfo b, String s);

    void registerCallback(CustomEvent callback);

    ActionEvent createTracker(String s, String s2);

    ActionEvent getTracker(SessionRequestInfo info);

    HostDnsErrorHandler createSession(SessionRequestInfo requestInfo);

    HostDnsErrorHandler getSession(SessionRequestInfo info);

    /**
     * Declines interception by default; implementations override this to intercept.
     */
    default boolean interceptActivity(ActivityInterceptor element, Activity tag, String stage, boolean sub) {
        return false;
    }

    default boolean interceptActivityWithInfo(ActivityInterceptor element, Activity tag, String stage, boolean sub, SecurityInfo metrics) {
        return false;
    }
}

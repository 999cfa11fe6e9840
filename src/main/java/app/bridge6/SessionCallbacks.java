/*
 * Optional hooks for session lookup and change, URL resolution, errors and access checks. Every
 * method has a default, so implementers override only what they need. Lookups default to null and
 * yes/no checks to false, except confirmAction.
 */
package app.bridge6;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import app.metrics2.Session;

public interface SessionCallbacks {

    default String getSessionId() {
        return null;
    }

    default void onSessionChanged(String oldId, String newId, String reason, JsonObject channelResult) {
    }

    default Session findSession(String sessionId) {
        return null;
    }

    default String resolveUrl(@NonNull bridge.UrlType type, String rawUrl) {
        return null;
    }

    default void onError(String errorMessage) {
    }

    /**
     * The only default that answers yes, so without an override every confirmation passes, unlike
     * the checks below.
     */
    default boolean confirmAction(int requestCode, String message) {
        return true;
    }

    default boolean isDebugMode() {
        return false;
    }

    default boolean isOffline() {
        return false;
    }

    default boolean shouldRetry() {
        return false;
    }

    default boolean checkAccess(int accessLevel, String userId, String resourceId) {
        return false;
    }

    default boolean hasPermission(int accessLevel, String userId, String resourceId) {
        return false;
    }
}

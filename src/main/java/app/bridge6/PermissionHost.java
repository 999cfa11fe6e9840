/*
 * Callbacks that a permission flow calls on its host. getActivity, hasResult and
 * requestPermissions must be implemented, and every other method has a default that returns null
 * or false or does nothing. With those defaults checkPermission and isAllowed deny, so an
 * implementer has to override them to grant anything.
 */
package app.bridge6;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.io.File;

public interface PermissionHost {

    Activity getActivity();

    boolean hasResult(int code, String url);

    default String getFilePath(File file) {
        return null;
    }

    default String getErrorMessage(int errorCode, String detail) {
        return null;
    }

    boolean requestPermissions(int requestCode, String permission, permission.PermissionCallback callback);

    default boolean checkPermission(String permission, String operation) {
        return false;
    }

    default void onShareStarted(@NonNull String target) {
    }

    default boolean isCancelled() {
        return false;
    }

    default boolean isAllowed(@NonNull String action) {
        return false;
    }

    default void onActivityResult(int requestCode, int resultCode, String action) {
    }
}

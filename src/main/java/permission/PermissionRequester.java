package permission;

import androidx.annotation.Nullable;

/** Requests and checks permissions for a page, sending the result to one callback. */
public interface PermissionRequester {
    void requestPermissionsWithCallback(String[] permissions, int requestCode,
            @Nullable PermissionCallback callback);

    int checkPermission(String permission, int pid, int uid);

    int checkSelfPermission(String permission);
}

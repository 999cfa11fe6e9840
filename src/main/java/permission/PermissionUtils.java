package permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission checks of the app's permission helpers. */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the permission. */
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

/*
 * RxJava consumer for a permission-request result. It ignores the result's contents and checks
 * WRITE_EXTERNAL_STORAGE again itself. When the permission is granted it runs the captured
 * callback, and it logs success or failure under the tag "checkAndRequestPermissions".
 */
package app.insets;

import permission.request.PermissionResult;
import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.PermissionRequester;
import com.velbeno.utility.KLogger;
import io.reactivex.functions.Consumer;

public final class StoragePermissionConsumer<T> implements Consumer {
    public final Activity $activity;
    public final Runnable $onGranted;

    public StoragePermissionConsumer(Activity activity, Runnable runnable) {
        this.$activity = activity;
        this.$onGranted = runnable;
    }

    @Override
    public void accept(Object permissionResult) {
        // The cast throws for any argument that is not PermissionResult.
        if (PatchProxy.applyVoidOneRefs((PermissionResult) permissionResult, this, StoragePermissionConsumer.class, "1")) {
            return;
        }
        if (PermissionRequester.hasPermission(this.$activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The callback runs before the success log, so an exception from it skips that log and
            // propagates to the caller.
            this.$onGranted.run();
            KLogger.c("checkAndRequestPermissions", "download request permission success");
            return;
        }
        KLogger.c("checkAndRequestPermissions", "download request permission fail");
    }
}

/*
 * RxJava consumer that, after a permission request, checks WRITE_EXTERNAL_STORAGE again on the
 * captured activity and runs the callback only if it is granted. A denial does nothing and logs
 * nothing.
 */
package app.insets;

import permission.request.PermissionResult;
import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.PermissionRequester;
import io.reactivex.functions.Consumer;

public final class StoragePermissionRunner<T> implements Consumer {
    public final Activity $activity;
    public final Runnable $onGranted;

    public StoragePermissionRunner(Activity activity, Runnable runnable) {
        this.$activity = activity;
        this.$onGranted = runnable;
    }

    @Override
    public void accept(Object permissionResult) {
        // The argument is cast to PermissionResult, which throws for any other type, but its
        // contents are not read.
        if (PatchProxy.applyVoidOneRefs((PermissionResult) permissionResult, this, StoragePermissionRunner.class, "1")) {
            return;
        }
        if (PermissionRequester.hasPermission(this.$activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            this.$onGranted.run();
        }
    }
}

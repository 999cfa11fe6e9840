/*
 * Wraps a storage-permission request as a no-argument Kotlin function. invoke marks in
 * AccountPrefs that permission was requested, then asks MediaPermissionHelper to request storage
 * access for the captured activity, passing along the flag and the callback, and returns Unit.
 */
package app.insets;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.MediaPermissionHelper;
import com.velbeno.gifshow.valmedex.common.util.VideoPermissionRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import prefs.AccountPrefs;

public final class ActivityTaskAction implements Function0 {
    public final Activity $activity;
    public final Runnable $onGranted;
    public final boolean $requestPermission;

    public ActivityTaskAction(Activity activity, boolean requestPermission, Runnable runnable) {
        this.$activity = activity;
        this.$requestPermission = requestPermission;
        this.$onGranted = runnable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Class<VideoPermissionRunnable> cls = VideoPermissionRunnable.class;
        Activity activity = this.$activity;
        boolean requestPermission = this.$requestPermission;
        Runnable runnable = this.$onGranted;
        // A result other than PatchProxyResult.class replaces the whole body and is cast to Unit;
        // in that case no flag is written and onMethodExit is not called.
        Object applyObjectBooleanObjectWithListener = PatchProxy.applyObjectBooleanObjectWithListener(cls, "2", null, activity, requestPermission, runnable);
        if (applyObjectBooleanObjectWithListener != PatchProxyResult.class) {
            return (Unit) applyObjectBooleanObjectWithListener;
        }
        // Set before the request is made, so it stays true even when the request is denied or
        // throws.
        AccountPrefs.setPermissionRequested(true);
        MediaPermissionHelper helper = MediaPermissionHelper.INSTANCE;
        Intrinsics.checkNotNull(activity);
        helper.requestStoragePermission(activity, requestPermission, runnable);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(cls, "2");
        return unit;
    }
}

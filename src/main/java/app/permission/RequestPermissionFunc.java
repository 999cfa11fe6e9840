/*
 * flatMap step that starts the actual permission request for a fixed activity, permission and
 * rationale flag by delegating to PermissionUtils.requestPermission.
 */
package app.permission;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velbeno.gifshow.util.PermissionUtils;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class RequestPermissionFunc<T, R> implements Function {
    public final Activity activity;
    public final String permission;
    public final boolean rationale;

    public RequestPermissionFunc(Activity activity, String permission, boolean rationale) {
        this.activity = activity;
        this.permission = permission;
        this.rationale = rationale;
    }

    @Override 
    public Object apply(Object obj) {
        RxPermissions it = (RxPermissions) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Activity activity = this.activity;
        // A new RxPermissions is built for the held activity; the emitted instance is only
        // null-checked.
        return PermissionUtils.requestPermission(new RxPermissions(this.activity), activity, this.permission, this.rationale);
    }
}

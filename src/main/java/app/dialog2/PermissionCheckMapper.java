/*
 * Second step of the permission flow. It turns the Integer a dialog emitted into an Observable of
 * the request outcome. For example, 0 leads to PermissionRequester.requestPermissions, while -1 or
 * any other value yields a single false.
 */
package app.dialog2;

import android.app.Activity;

import com.velbeno.gifshow.util.PermissionRequester;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public final class PermissionCheckMapper implements Function {
    public final Activity activity;
    public final String[] permissions;

    public PermissionCheckMapper(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    // Requests the permissions only when the dialog answered 0, else emits false.
    @Override
    public final Object apply(Object checkResult) {
        // The cast means a non-Integer input throws ClassCastException, and a null input throws
        // NullPointerException.
        if (((Integer) checkResult).intValue() == 0) return PermissionRequester.requestPermissions(this.activity, this.permissions);
        return Observable.just(Boolean.FALSE);
    }
}

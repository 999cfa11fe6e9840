/*
 * Maps any upstream value, which it ignores, to the result of
 * PermissionRequester.requestPermission for the held activity and permission key, so a stream can
 * move on to a permission request.
 */
package app.dialog2;

import android.app.Activity;

import com.velbeno.gifshow.util.PermissionRequester;

import io.reactivex.functions.Function;

public final class ActivityPathMapper implements Function {
    public final Activity activity;
    public final String key;

    public ActivityPathMapper(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final Object apply(Object it) {
        return PermissionRequester.requestPermission(this.activity, this.key);
    }
}

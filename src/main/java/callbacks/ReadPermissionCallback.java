package callbacks;

import android.app.Activity;

import com.quararo.post.bridge.SelectAssetFun;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import prefs.AccountPrefs;

/**
 * Positive button of the album permission dialog shown before a read: requests the read
 * permission, runs runnable on a grant, and saves the agreement so the dialog is skipped later.
 */
public final class ReadPermissionCallback implements Function0<Unit> {
    public final Activity activity;
    public final Runnable runnable;

    public ReadPermissionCallback(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public final Unit invoke() {
        SelectAssetFun.Instance.requestReadPermission(this.activity, this.runnable);
        AccountPrefs.setStorageAgreed(true);
        return Unit.INSTANCE;
    }
}

package app.dialog2;

import android.app.Activity;

import io.reactivex.g_2;

import mh2.v_2;

import com.kwai.framework.ui.popupmanager.dialog.StoragePermissionHelper;

public final class SinglePermissionDialogConsumer implements g_2 {
    public final Activity activity;
    public final String permission;

    public SinglePermissionDialogConsumer(Activity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
    }

    /**
     * The one permission is wrapped in a single-element array. The resource ids match the
     * multi-permission variant, but the last flag is false.
     */
    @Override
    public final void a(v_2 emitter) {
        StoragePermissionHelper.showPermissionDialog(this.activity, emitter, 2131840208, 2131840201, new String[]{this.permission}, false);
    }
}

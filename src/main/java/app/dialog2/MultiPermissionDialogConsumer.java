package app.dialog2;

import android.app.Activity;

import io.reactivex.g_2;

import mh2.v_2;

import com.kwai.framework.ui.popupmanager.dialog.StoragePermissionHelper;

public final class MultiPermissionDialogConsumer implements g_2 {
    public final Activity activity;
    public final String[] permissions;

    /**
     * The array is stored as given, so later changes by the caller alter what gets requested.
     */
    public MultiPermissionDialogConsumer(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void a(v_2 emitter) {
        // Same dialog ids as the single variant, with the whole array and true as the last flag.
        StoragePermissionHelper.showPermissionDialog(this.activity, emitter, 2131840208, 2131840201, this.permissions, true);
    }
}

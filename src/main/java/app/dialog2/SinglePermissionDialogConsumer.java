/*
 * Source for a cold Observable that asks about one permission. It wraps the permission in a
 * one-element array and opens StoragePermissionHelper's permission dialog with the same fixed
 * strings as the multi-permission version, but with false as the last flag.
 */
package app.dialog2;

import android.app.Activity;
import com.kwai.kling.R;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

import com.kwai.framework.ui.popupmanager.dialog.StoragePermissionHelper;

public final class SinglePermissionDialogConsumer implements ObservableOnSubscribe {
    public final Activity activity;
    public final String permission;

    public SinglePermissionDialogConsumer(Activity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        StoragePermissionHelper.showPermissionDialog(this.activity, emitter, R.string.single_permission_show_permission_dialog_2, R.string.single_permission_show_permission_dialog, new String[]{this.permission}, false);
    }
}

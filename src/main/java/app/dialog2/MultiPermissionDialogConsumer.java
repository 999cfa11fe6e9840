/*
 * Source for a cold Observable. Each subscription opens StoragePermissionHelper's permission
 * dialog with two fixed string resources, the whole permissions array and the flag true. The
 * subscriber's emitter is handed to the helper, so the values and completion come from that
 * dialog.
 */
package app.dialog2;

import android.app.Activity;
import com.kwai.kling.R;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

import com.kwai.framework.ui.popupmanager.dialog.StoragePermissionHelper;

public final class MultiPermissionDialogConsumer implements ObservableOnSubscribe {
    public final Activity activity;
    public final String[] permissions;

    public MultiPermissionDialogConsumer(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // SinglePermissionDialogConsumer uses the same resources, but with a one-element array and
        // false for the last argument.
        StoragePermissionHelper.showPermissionDialog(this.activity, emitter, R.string.single_permission_show_permission_dialog_2, R.string.single_permission_show_permission_dialog, this.permissions, true);
    }
}

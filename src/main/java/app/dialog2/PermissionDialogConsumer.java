/*
 * Source for a cold Observable. Each subscription shows StoragePermissionHelper's generic dialog
 * with title and message resources chosen by the caller and the flag false. The subscriber's
 * emitter goes to the helper, which drives the stream from the dialog's buttons.
 */
package app.dialog2;

import android.app.Activity;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

import com.kwai.framework.ui.popupmanager.dialog.StoragePermissionHelper;

public final class PermissionDialogConsumer implements ObservableOnSubscribe {
    public final Activity activity;
    public final int titleResId;
    public final int messageResId;

    public PermissionDialogConsumer(Activity activity, int titleResId, int messageResId) {
        this.activity = activity;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        StoragePermissionHelper.showDialog(this.activity, emitter, this.titleResId, this.messageResId, false);
    }
}

/*
 * Observable source for the permission rationale step. On each subscription it shows a KSDialog
 * with the stored title and message. Both buttons receive the same emitter. The positive button
 * goes to DialogConfirmListener, which emits 1, and the negative button goes to
 * DialogClickEmitter. PermissionRequestMapper then reads the emitted value.
 */
package app.insets;

import android.app.Activity;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;

import com.kwai.library.widget.popup.dialog.KSDialog;
import app.popup2.PopupDialogHelper;
import io.reactivex.ObservableOnSubscribe;

public final class RationaleDialogSubscriber<T> implements ObservableOnSubscribe {

    public final Activity activity;

    public final String title;

    public final String message;

    public RationaleDialogSubscriber(Activity activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void subscribe(final io.reactivex.ObservableEmitter emitter) {
        if (PatchProxy.applyVoidOneRefs(emitter, this, RationaleDialogSubscriber.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "emitter");
        PermissionUtil permissionUtil = PermissionUtil.INSTANCE;
        Activity activity = this.activity;
        String title = this.title;
        String message = this.message;
        permissionUtil.getClass();
        // A second hook, keyed on PermissionUtil and given the activity, emitter and texts, can
        // take over. In that case no dialog is shown from here.
        if (PatchProxy.applyVoidFourRefs(activity, emitter, title, message, permissionUtil, PermissionUtil.class, "3")) {
            return;
        }
        KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveText(2131839658);
        dialogBuilder.setNegativeText(R.string.cancel);
        // Back and outside-touch cancel are turned off, which leaves the two buttons as the ways
        // to answer.
        dialogBuilder.setCancelable(false);
        dialogBuilder.onPositive(new DialogConfirmListener(emitter));
        dialogBuilder.onNegative(new DialogClickEmitter(emitter));
        dialogBuilder.setAutoDismiss(true);
        // Each subscription builds and shows a new dialog, so two subscribers see two dialogs.
        PopupDialogHelper.applyCommonStyle(dialogBuilder).show();
    }
}

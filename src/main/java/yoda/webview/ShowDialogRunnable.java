/*
 * Holds an Activity, title, message and two button callbacks, and builds and shows the dialog only
 * when run. This lets creation happen in one place and display be posted to run later. The dialog
 * has a positive and a negative button wired to the confirm and cancel callbacks. It is marked not
 * cancelable, so those two buttons are the intended way to close it.
 */
package yoda.webview;

import android.app.Activity;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.DialogStyles;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

public final class ShowDialogRunnable implements Runnable {

    public final Activity activity;
    public final String title, message;
    public final DialogViewCallback confirmListener, cancelListener;

    public ShowDialogRunnable(final Activity activity, final String title, final String message, final DialogViewCallback confirmListener, final DialogViewCallback cancelListener) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public final void run() {
        // Copies fields to locals before building; the builder reads only these values.
        Activity activity = ShowDialogRunnable.this.activity;
        String title = ShowDialogRunnable.this.title;
        String message = ShowDialogRunnable.this.message;
        DialogViewCallback confirmListener = ShowDialogRunnable.this.confirmListener;
        DialogViewCallback cancelListener = ShowDialogRunnable.this.cancelListener;
        KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
        dialogBuilder.setPopupType(104);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setContentStyle(1);
        dialogBuilder.setPositiveText(2131836911);
        dialogBuilder.setNegativeText(2131836899);
        // The positive button triggers confirmListener and the negative button triggers
        // cancelListener.
        dialogBuilder.onPositive(confirmListener);
        dialogBuilder.onNegative(cancelListener);
        // Not cancelable, so the dialog does not close through cancel gestures.
        dialogBuilder.setCancelable(false);
        // The default style is applied to the builder before show; the empty listener means no
        // show or dismiss callbacks are observed.
        DialogStyles.applyDefault(dialogBuilder).show(PopupInterface.EMPTY_LISTENER);
    }
}

/*
 * Wraps a dialog's dismiss listener: on dismiss it detaches itself from the dialog, drops the
 * dialog from the activity's shownDialogs, then calls the wrapped listener if one was given.
 */
package app.activity3;

import android.app.Dialog;
import android.content.DialogInterface;

import com.velbeno.gifshow.activity.GifshowActivity;

public final class DismissListenerWrapper implements DialogInterface.OnDismissListener {
    public final GifshowActivity activity;
    public final DialogInterface.OnDismissListener listener;

    public DismissListenerWrapper(GifshowActivity activity, DialogInterface.OnDismissListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ((Dialog) dialog).setOnDismissListener(null);
        this.activity.shownDialogs.remove(dialog);
        if (this.listener != null) {
            this.listener.onDismiss(dialog);
        }
    }
}

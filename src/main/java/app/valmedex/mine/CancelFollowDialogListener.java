package app.valmedex.mine;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

/**
 * Negative button of the unfollow confirmation: the follow stays as it is and the dialog closes.
 */
public final class CancelFollowDialogListener implements DialogViewCallback {
    public final FragmentActivity activity;

    public CancelFollowDialogListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(KSDialog dialog, View view) {
        dialog.dismiss();
    }
}

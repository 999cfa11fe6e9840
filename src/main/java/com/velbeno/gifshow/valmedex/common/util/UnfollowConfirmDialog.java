package com.velbeno.gifshow.valmedex.common.util;

import androidx.fragment.app.FragmentActivity;

import app.context.AppContextHolder;
import app.valmedex.mine.CancelFollowDialogListener;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;
import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

/**
 * The confirmation shown before a one-way follow is cancelled: the positive button runs the
 * unfollow, the negative one only closes the dialog.
 */
public final class UnfollowConfirmDialog {

    private UnfollowConfirmDialog() {
    }

    public static void show(FragmentActivity activity, DialogViewCallback onConfirm) {
        KSDialog.Builder builder = new KSDialog.Builder(activity);
        builder.addConfig(new DialogStyleConfig());
        builder.addConfig(new DialogAnimationConfig());
        builder.setViewCreator(new PopupInterface.LayoutViewCreator(2131558731));
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setTitleText(AppContextHolder.get().getString(2131830459));
        builder.setPositiveText(AppContextHolder.get().getString(2131830366));
        builder.setNegativeText(AppContextHolder.get().getString(2131830409));
        builder.onPositive(onConfirm);
        builder.onNegative(new CancelFollowDialogListener(activity));
        builder.show();
    }
}

/*
 * Dialog fragment that builds a cancelable dialog, then sizes and places its window from public
 * fields set before the dialog is shown. onCreateDialog applies the style and cancel rules.
 * onActivityCreated then calls applyDialogLayout, which subclasses extend with their own window
 * setup. By default the dialog has no title, spans the full width, wraps its content height and
 * dims what lies behind it.
 */
package com.velbeno.gifshow.fragment;

import util.DimensionUtils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.KwaiDialogFragment;

@Deprecated
public class ContainerFragment extends KwaiDialogFragment
{
    public boolean noTitle;
    public boolean wrapHeight;
    public boolean wrapWidth;
    public int widthPx;
    public int heightPx;
    public int themeResId;
    public boolean dimBackground;
    public int windowFlags;
    
    public ContainerFragment() {
        this.noTitle = true;
        this.wrapHeight = true;
        this.wrapWidth = false;
        this.themeResId = 2131886699;
        this.windowFlags = 0;
        this.dimBackground = true;
    }
    
    @Override
    public void onActivityCreated(final Bundle bundle) {
        final Dialog dialog = this.getDialog();
        super.onActivityCreated(bundle);
        this.applyDialogLayout(dialog);
    }
    
    @Override
    public Dialog onCreateDialog(final Bundle bundle) {
        this.setCancelable(true);
        // The style must be set before the superclass builds the dialog, because the dialog is
        // created with that style and theme.
        this.setStyle(this.noTitle ? 1 : 2, this.themeResId);
        final Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.setCanceledOnTouchOutside(true);
        return onCreateDialog;
    }
    
    public void applyDialogLayout(final Dialog dialog) {
        final Window window;
        if (dialog == null) {
            window = null;
        }
        else {
            window = dialog.getWindow();
        }
        if (window != null) {
            int heightPx;
            // Height is WRAP_CONTENT when wrapHeight is set; otherwise it is heightPx, where 0
            // means the full screen height.
            if (this.wrapHeight) {
                heightPx = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            else {
                heightPx = this.heightPx;
                if (heightPx == 0) {
                    heightPx = DimensionUtils.getScreenHeight(this.getActivity());
                }
            }
            int widthPx;
            // Width is WRAP_CONTENT when wrapWidth is set; otherwise it is widthPx, where 0 means
            // MATCH_PARENT. With the defaults the window is MATCH_PARENT wide and WRAP_CONTENT
            // high.
            if (this.wrapWidth) {
                widthPx = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            else {
                widthPx = this.widthPx;
                if (widthPx == 0) {
                    widthPx = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
            window.setLayout(widthPx, heightPx);
            window.setGravity(Gravity.CENTER);
            // Without dimming, the window background is made transparent and nothing behind it is
            // darkened.
            if (!this.dimBackground) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(0.0f);
            }
        }
    }
}

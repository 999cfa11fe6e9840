/*
 * Dialog fragment that styles the window of ContainerFragment's dialog as a bottom sheet, or as a
 * panel on the end side in landscape. applyWindowStyle runs after the base layout, so its gravity
 * replaces the centered gravity that the base class sets.
 */
package com.velbeno.gifshow.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import app.exception.OrientationUtil;

@Deprecated
public class BottomSheetFragment extends ContainerFragment
{
    public int windowAnimRes;
    public boolean endGravity;
    
    public final void applyWindowStyle(final Dialog dialog) {
        final Window window;
        if (dialog == null) {
            window = null;
        }
        else {
            window = dialog.getWindow();
        }
        if (window != null) {
            final boolean isLandscape = OrientationUtil.isLandscape();
            // A zero animation resource means no custom animation: the built-in one is used only
            // while useDefaultAnimation returns true, which subclasses can switch off.
            if (this.windowAnimRes == 0) {
                if (this.useDefaultAnimation()) {
                    window.setWindowAnimations(2131886770);
                }
            }
            else {
                window.setWindowAnimations(this.windowAnimRes);
            }
            int gravity;
            // Example: endGravity true in landscape gives right with vertical centering; portrait,
            // or endGravity false, gives bottom with horizontal centering.
            if (this.endGravity && isLandscape) {
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            }
            else {
                gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }
            window.setGravity(gravity);
        }
    }
    
    @Override
    public void applyDialogLayout(final Dialog dialog) {
        super.applyDialogLayout(dialog);
        this.applyWindowStyle(dialog);
    }
    
    @Override
    public void onActivityCreated(final Bundle bundle) {
        final Dialog dialog = this.getDialog();
        // The base call already applies the layout through the overridden applyDialogLayout; the
        // window style is then applied once more to the dialog captured before that call.
        super.onActivityCreated(bundle);
        this.applyWindowStyle(dialog);
    }
    
    public boolean useDefaultAnimation() {
        return true;
    }
}

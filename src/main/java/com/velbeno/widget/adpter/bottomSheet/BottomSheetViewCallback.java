package com.velbeno.widget.adpter.bottomSheet;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

/**
 * Makes the content view of a bottom sheet shown by BottomSheetBuilder. While making it, the
 * content may say whether the sheet can be cancelled and where it sits (a Gravity; 0 keeps it at
 * the bottom).
 */
public abstract class BottomSheetViewCallback implements PopupInterface.OnViewStateCallback {

    /** The sheet being made; set by BottomSheetBuilder before createView. */
    Popup popup;
    int gravity;

    public void setCancelable(boolean cancelable) {
        if (popup != null) {
            popup.setCancelable(cancelable);
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}

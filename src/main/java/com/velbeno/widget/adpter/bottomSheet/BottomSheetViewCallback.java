package com.velbeno.widget.adpter.bottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
    /** Whether the sheet may be cancelled (back key, touch outside); set by setCancelable. */
    protected boolean cancelable = true;

    /** The sheet's view is the content view, unless a subclass makes the whole view itself. */
    @Override
    public View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return createContentView(popup, inflater, container, savedState);
    }

    /** The content of the sheet, for subclasses that keep the default createView. */
    public View createContentView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return null;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (popup != null) {
            popup.setCancelable(cancelable);
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Takes the sheet off screen. */
    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    /** The back key while the sheet shows; the popup's own key handling cancels it otherwise. */
    public void onBackPressed() {
    }
}

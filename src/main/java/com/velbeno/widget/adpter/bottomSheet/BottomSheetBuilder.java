package com.velbeno.widget.adpter.bottomSheet;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

/**
 * Builds a sheet that rises from the bottom of the activity over a dimmed mask, with the view its
 * content makes, as wide as the screen.
 */
public class BottomSheetBuilder extends Popup.Builder {

    public BottomSheetBuilder(Activity activity) {
        super(activity);
        setGravity(Gravity.BOTTOM);
        setBackground(new ColorDrawable(0x80000000));
    }

    public BottomSheetBuilder setContent(PopupInterface.OnViewStateCallback content) {
        setViewStateCallback(new SheetContent(content));
        return this;
    }

    /** A dialog shown whatever else shows is not held back by other popups. */
    public BottomSheetBuilder setDialogOption(KwaiDialogOption option) {
        setExcluded(option.showType == KwaiDialogOption.ShowType.SHOW_ANYWAY
                ? PopupInterface.Excluded.NOT_AGAINST : PopupInterface.Excluded.SAME_TYPE);
        return this;
    }

    /** Lays the content's view across the bottom, where the content asks for no other place. */
    private static final class SheetContent implements PopupInterface.OnViewStateCallback {
        private final PopupInterface.OnViewStateCallback content;

        SheetContent(PopupInterface.OnViewStateCallback content) {
            this.content = content;
        }

        @Override
        public View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedState) {
            if (content instanceof BottomSheetViewCallback) {
                ((BottomSheetViewCallback) content).popup = popup;
            }
            View view = content.createView(popup, inflater, container, savedState);
            if (content instanceof BottomSheetViewCallback && ((BottomSheetViewCallback) content).gravity != 0) {
                popup.getBuilder().setGravity(((BottomSheetViewCallback) content).gravity);
            }
            if (view != null && view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }

        @Override
        public void onPopupDismiss(Popup popup) {
            content.onPopupDismiss(popup);
        }
    }
}

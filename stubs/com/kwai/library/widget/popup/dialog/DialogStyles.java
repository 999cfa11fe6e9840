// Stands in for the dialog styles of the maker's popup library
// (com.kwai.library.widget.popup.dialog), which no registry serves. Applying a style gives the
// dialog the library's standard look: the view built in code, a dimmed mask, centred.
package com.kwai.library.widget.popup.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

public final class DialogStyles {

    private DialogStyles() {
    }

    public static <T extends KSDialog.Builder> T applyDefault(T builder) {
        builder.setViewStateCallback(null);
        builder.setBackground(new ColorDrawable(0x80000000));
        builder.setGravity(Gravity.CENTER);
        return builder;
    }

    public static <T extends KSDialog.Builder> T applyDefaultStyle(T builder) {
        return applyDefault(builder);
    }

    /** An alert: the default look, cancelled only by its buttons or the back key. */
    public static <T extends KSDialog.Builder> T applyAlertStyle(T builder) {
        applyDefault(builder);
        builder.setCanceledOnTouchOutside(false);
        return builder;
    }
}

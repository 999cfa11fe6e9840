// Stands in for the bottom-alert factory of the maker's popup library
// (com.kwai.library.widget.popup.dialog), which no registry serves: makes a dialog builder show
// its alert at the bottom of the window.
package com.kwai.library.widget.popup.dialog;

import android.view.Gravity;

public final class BottomAlertFactory {

    public static KSDialog.Builder create(KSDialog.Builder builder) {
        return builder.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
}

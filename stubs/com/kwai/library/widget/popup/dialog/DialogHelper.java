// Stands in for the dialog helper of the maker's popup library (com.kwai.library.widget.popup),
// which no registry serves. It shows the dialog a builder describes.
package com.kwai.library.widget.popup.dialog;

public final class DialogHelper {

    public static KSDialog show(KSDialog.Builder builder) {
        return builder.show();
    }
}

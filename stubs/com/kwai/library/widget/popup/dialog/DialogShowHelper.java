// Stands in for the dialog show helper of the maker's popup library
// (com.kwai.library.widget.popup.dialog), which no registry serves: shows the dialog a builder
// describes. The library's content layouts are not known here; the stand-in's dialog draws its
// own view (title, message, the builder's item list, the buttons) in their place.
package com.kwai.library.widget.popup.dialog;

public final class DialogShowHelper {

    public static KSDialog show(KSDialog.Builder builder) {
        return builder.show();
    }

    /** Shows a dialog whose content is the given layout (its item list for a list dialog). */
    public static KSDialog showWithContentLayout(KSDialog.Builder builder, int layoutRes) {
        return builder.show();
    }
}

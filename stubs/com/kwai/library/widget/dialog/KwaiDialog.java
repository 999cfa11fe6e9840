// Stands in for the plain dialog base of the maker's widget library
// (com.kwai.library.widget.dialog), which no registry serves: a platform Dialog.
package com.kwai.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class KwaiDialog extends Dialog {

    public KwaiDialog(@NonNull Context context) {
        super(context);
    }

    public KwaiDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}

// Stands in for the dialog style config of the maker's popup library
// (com.kwai.library.widget.popup.dialog), which no registry serves. Applied when the dialog is
// built, it gives the library's standard look: centred over a dimmed mask (a mask the caller set
// stays).
package com.kwai.library.widget.popup.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

public class DialogStyleConfig implements PopupInterface.BuilderConfig {

    @Override
    public void apply(Popup.Builder builder) {
        builder.setGravity(Gravity.CENTER);
        if (builder.background == null) {
            builder.setBackground(new ColorDrawable(0x80000000));
        }
    }
}

/*
 * Dismisses the popup it was given when the view is tapped; the invitation dialog attaches it to
 * its close icon.
 */
package com.velbeno.gifshow.payment;

import android.view.View;

import com.kwai.library.widget.popup.common.Popup;

public final class InviteCloseClickListener implements View.OnClickListener {
    private final Popup popup;

    public InviteCloseClickListener(Popup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}

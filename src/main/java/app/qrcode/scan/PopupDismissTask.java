/*
 * Dismisses the presenter's mask dialog if it exists and is showing, then clears the reference; a
 * dialog that exists but is not showing keeps its reference.
 */
package app.qrcode.scan;

import com.kwai.library.widget.popup.common.Popup;

public final
class PopupDismissTask implements Runnable {
    public final MaskPresenter presenter;

    public PopupDismissTask(MaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        MaskPresenter maskPresenter = this.presenter;
        Popup popup = maskPresenter.maskDialog;
        if (popup != null && popup.isShowing()) {
            maskPresenter.maskDialog.dismiss();
            maskPresenter.maskDialog = null;
        }
    }
}

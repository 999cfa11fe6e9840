package auth;

import com.kuaishou.webkit.JsResult;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

/** The page's confirm dialog was closed: unless it was confirmed, the page's script hears cancel. */
public final class ConfirmDismissListener implements PopupInterface.OnDismissListener {

    public final JsResult result;

    public ConfirmDismissListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onDismiss(Popup popup, int reason) {
        result.cancel();
    }
}

package auth;

import com.kuaishou.webkit.JsResult;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

/** The page's alert was closed: closing an alert acknowledges it. */
public final class AlertDismissListener implements PopupInterface.OnDismissListener {

    public final JsResult result;

    public AlertDismissListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onDismiss(Popup popup, int reason) {
        result.confirm();
    }
}

/*
 * Popup mask callback: a tap on the dim area outside a popup builds a "mask" result through the
 * component manager and passes it to the stored value callback, so it is reported separately from
 * confirm or cancel.
 */
package webview.yoda.glue;

import com.kuaishou.webkit.ValueCallback;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.webview.yoda.KwaiComponentManager;

public final class MaskClickListener implements PopupInterface.OnMaskClickListener {
    public final KwaiComponentManager host;
    public final ValueCallback callBack;

    public MaskClickListener(KwaiComponentManager manager, ValueCallback valueCallback) {
        this.host = manager;
        this.callBack = valueCallback;
    }

    @Override
    public final void onMaskClick(Popup popup, int i) {
        KwaiComponentManager manager = this.host;
        this.callBack.onReceiveValue(manager.buildCallbackResult("mask"));
    }
}

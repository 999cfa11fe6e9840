/*
 * Dialog action handler that reports a click on button index 1 to the PopupBridgeImpl together
 * with the stored callback. DialogButtonThreeListener does the same with index 3.
 */
package platform.bridge;

import app.bridge2.BridgeCallback;
import popup.dialog.DialogViewCallback;

import android.view.View;

import com.kwai.bridge.common.PopupBridgeImpl;
import com.kwai.library.widget.popup.dialog.KSDialog;

public final class DialogButtonOneListener
        implements DialogViewCallback {
    public final PopupBridgeImpl bridge;
    public final BridgeCallback callback;

    public DialogButtonOneListener(PopupBridgeImpl popupBridgeImpl, BridgeCallback bridgeCallback) {
        this.bridge = popupBridgeImpl;
        this.callback = bridgeCallback;
    }


    @Override
    public final void onAction(KSDialog kSDialog, View view) {
        // The dialog and view arguments are ignored, and only the fixed index reaches
        // notifyButtonClick.
        bridge.notifyButtonClick(1, callback);
    }
}

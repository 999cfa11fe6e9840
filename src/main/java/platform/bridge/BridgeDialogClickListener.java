/*
 * Turns a dialog button click into a button-click notification on the popup bridge, passing the
 * stored callback along.
 */
package platform.bridge;

import android.view.View;

import app.bridge2.BridgeCallback;

import com.kwai.bridge.common.PopupBridgeImpl;
import com.kwai.library.widget.popup.dialog.KSDialog;

import java.util.Objects;

import popup.dialog.DialogIndexCallback;

public final class BridgeDialogClickListener implements DialogIndexCallback {
    public final PopupBridgeImpl  bridgeHandler;
    public final BridgeCallback callback;

    public BridgeDialogClickListener(PopupBridgeImpl bridgeHandler, BridgeCallback callback) {
        this.bridgeHandler = bridgeHandler;
        this.callback = callback;
    }

    @Override
    public final void onIndex(KSDialog dialog, View source, int which) {
        PopupBridgeImpl bridgeHandler = this.bridgeHandler;
        BridgeCallback callback = this.callback;
        // A null handler throws NullPointerException here, before the index is checked.
        Objects.requireNonNull(bridgeHandler);
        // Dialog button index 0..2 is reported as result 1..3
        if (which != 0) {
            if (which != 1) {
                if (which == 2) {
                    bridgeHandler.notifyButtonClick(3, callback);
                }
            } else {
                bridgeHandler.notifyButtonClick(2, callback);
            }
        } else {
            bridgeHandler.notifyButtonClick(1, callback);
        }
    }
}

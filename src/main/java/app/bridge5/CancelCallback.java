/*
 * Turns a dialog cancel into a bridge error with code 0 and an empty message, the same code the
 * action sheet uses for an out-of-range click.
 */
package app.bridge5;

import android.content.DialogInterface;

import app.bridge2.BridgeCallback;

public final class CancelCallback implements DialogInterface.OnCancelListener {
    public final BridgeCallback callback;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.callback.onError(0, "", null);
    }

    public CancelCallback(BridgeCallback bridgeCallback) {
        this.callback = bridgeCallback;
    }
}

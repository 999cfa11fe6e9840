/*
 * On dialog dismissal, clears the bridge's dialog field so the bridge no longer holds the
 * dismissed dialog.
 */
package app.webview.bridge;

import android.content.DialogInterface;

import com.velbeno.gifshow.webview.bridge.WebJsBridge;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final WebJsBridge bridge;

    public DialogDismissListener(WebJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        bridge.dialog = null;
    }
}

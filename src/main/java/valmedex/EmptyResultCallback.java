/*
 * Bridge callback that ignores both success and error results, for calls whose outcome needs no
 * handling.
 */
package valmedex;

import android.os.Bundle;

import app.bridge2.BridgeCallback;

public final class EmptyResultCallback implements BridgeCallback {
    @Override
    public void onSuccess(Object it) {
    }

    @Override
    public void onError(int errorCode, String errorMessage, Bundle ext) {
    }
}

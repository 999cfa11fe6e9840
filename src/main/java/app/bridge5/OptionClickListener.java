/*
 * Reports an action-sheet button click by mapping the clicked index back into the request's option
 * list, whose order matches the buttons.
 */
package app.bridge5;

import android.content.DialogInterface;

import app.bridge2.BridgeCallback;

import app.bridge.result.CallbackOptions;
import app.bridge.result.ErrorResult;

public final class OptionClickListener implements DialogInterface.OnClickListener {
    public final BridgeCallback callback;
    public final CallbackOptions request;

    public OptionClickListener(CallbackOptions callbackOptions, BridgeCallback bridgeCallback) {
        this.request = callbackOptions;
        this.callback = bridgeCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CallbackOptions callbackOptions = this.request;
        BridgeCallback bridgeCallback = this.callback;
        // An index outside the list, such as a negative button id, reports error 0. With three
        // options, index 1 succeeds with result code 1 and the value of the second option.
        if (i < 0 || i >= callbackOptions.mOptions.size()) {
            bridgeCallback.onError(0, "", null);
            return;
        }
        bridgeCallback.onSuccess(new ErrorResult(1, "", callbackOptions.mOptions.get(i).mValue));
    }
}

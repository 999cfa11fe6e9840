package jsbridgeapi;

import android.content.Context;

import app.bridge.result.CallbackOptions;
import app.bridge.result.ErrorResult;
import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;
import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;

/**
 * The dialog module of the bridge package app.bridge5: an action sheet of options and a toast.
 * Its bridge names are the method names.
 */
public interface DialogModule extends BridgeModule {
    @Override
    default String getModuleName() {
        return "dialog";
    }

    @BridgeMethod(value = "showActionSheet", forceMainThread = true)
    void showActionSheet(Context context, @BridgeParam CallbackOptions options, BridgeCallback<ErrorResult> callback);

    @BridgeMethod(value = "showToast", forceMainThread = true, notifySuccess = true)
    void showToast(@BridgeParam("type") String type, @BridgeParam("text") String text,
            @BridgeParam("dismissOnTouch") boolean dismissOnTouch, @BridgeParam("gravity") int gravity,
            @BridgeParam("autoDismiss") boolean autoDismiss);
}

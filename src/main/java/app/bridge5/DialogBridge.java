/*
 * Shows action sheets and toasts that the bridge requests. showActionSheet builds a KSDialog with
 * one button per option in list order and hands the request and callback to OptionClickListener
 * and CancelCallback, so the page hears back through either a click or a cancel. showToast picks a
 * ToastFactory method from the type string.
 */
package app.bridge5;

import android.app.Activity;
import android.content.Context;

import com.kwai.library.widget.popup.dialog.KSDialog;

import app.bridge2.BridgeCallback;

import util.StringUtils2;

import jsbridgeapi.DialogModule;
import app.bridge.result.CallbackOptions;
import app.bridge.result.ErrorResult;

import app.toast2.ToastFactory;

public class DialogBridge implements DialogModule {
    @Override
    public void showActionSheet(Context context, CallbackOptions callbackOptions, BridgeCallback<ErrorResult> bridgeCallback) {
        // The context is cast to Activity, so any other context throws ClassCastException. The
        // title is set only when it is non-empty, and mOptions must be non-null for the loop
        // below.
        KSDialog.Builder dialogBuilder = new KSDialog.Builder((Activity) context);
        if (!StringUtils2.isEmpty(callbackOptions.mTitle)) {
            dialogBuilder.setTitle(callbackOptions.mTitle);
        }
        for (CallbackOptions.Option next : callbackOptions.mOptions) {
            // Type 0 gets a plain button, and any other type uses the three-argument button
            // constructor.
            if (next.mType == 0) {
                dialogBuilder.addButton(new KSDialog.Builder.DialogButton(next.mText));
            } else {
                dialogBuilder.addButton(new KSDialog.Builder.DialogButton(next.mText, null, -50640));
            }
        }
        dialogBuilder.setOnClickListener(new OptionClickListener(callbackOptions, bridgeCallback));
        dialogBuilder.setOnCancelListener(new CancelCallback(bridgeCallback));
        dialogBuilder.show();
    }

    @Override
    public void showToast(String type, String text, boolean dismissOnTouch, int gravity, boolean autoDismiss) {
        // A null type shows nothing.
        if (type != null) {
            ToastFactory.ToastOptions toastOptions = new ToastFactory.ToastOptions();
            toastOptions.setGravity(gravity);
            toastOptions.dismissOnTouch = dismissOnTouch;
            toastOptions.autoDismiss = autoDismiss;
            // Maps the toast type: 0 = "success", 1 = "error", anything else is a plain toast
            char c = 65535;
            // The hash comparisons only narrow the choice, and each branch is confirmed with
            // equals before c changes.
            int hashCode = type.hashCode();
            if (hashCode != -1867169789) {
                if (hashCode != -1039745817) {
                    if (hashCode == 96784904 && type.equals("error")) {
                        c = 1;
                    }
                } else if (type.equals("normal")) {
                    c = 2;
                }
            } else if (type.equals("success")) {
                c = 0;
            }
            // success goes to makeWithWarningIcon, error goes to makeWithDefaultIcon, and normal
            // or any other type goes to build with a null second argument.
            if (c != 0) {
                if (c != 1) {
                    ToastFactory.build(text, null, toastOptions);
                } else {
                    ToastFactory.makeWithDefaultIcon(text, toastOptions);
                }
            } else {
                ToastFactory.makeWithWarningIcon(text, toastOptions);
            }
        }
    }
}

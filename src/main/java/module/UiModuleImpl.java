package module;

import android.app.Activity;
import android.content.Context;

import com.kwai.library.widget.popup.dialog.BottomAlertFactory;
import com.kwai.library.widget.popup.dialog.KSDialog;

import app.bridge.result.CallbackOptions;
import app.bridge.result.ErrorResult;
import app.bridge2.BridgeCallback;
import app.bridge5.CancelCallback;
import app.bridge5.OptionClickListener;
import app.toast2.ToastFactory;
import util.StringUtils2;

/** The platform bridge's toast and bottom sheet, as the dialog bridge shows its toasts and action sheets. */
public class UiModuleImpl implements UiModule {
    @Override
    public String getModuleName() {
        return "platform";
    }

    /** "success" and "error" toasts carry their icons, any other type shows the text alone. */
    @Override
    public void showToast(String type, String text) {
        if ("success".equals(type)) {
            ToastFactory.makeWithWarningIcon(text, new ToastFactory.ToastOptions());
        } else if ("error".equals(type)) {
            ToastFactory.makeWithDefaultIcon(text, new ToastFactory.ToastOptions());
        } else {
            ToastFactory.build(text, null, new ToastFactory.ToastOptions());
        }
    }

    /** A sheet of the options at the bottom: a tap answers the option's value, a cancel an error. */
    @Override
    public void showBottomSheet(Context context, CallbackOptions options, BridgeCallback<ErrorResult> callback) {
        KSDialog.Builder builder = BottomAlertFactory.create(new KSDialog.Builder((Activity) context));
        if (!StringUtils2.isEmpty(options.mTitle)) {
            builder.setTitle(options.mTitle);
        }
        for (CallbackOptions.Option option : options.mOptions) {
            builder.addButton(option.mType == 0 ? new KSDialog.Builder.DialogButton(option.mText)
                    : new KSDialog.Builder.DialogButton(option.mText, null, -50640));
        }
        builder.setOnClickListener(new OptionClickListener(options, callback));
        builder.setOnCancelListener(new CancelCallback(callback));
        builder.show();
    }
}

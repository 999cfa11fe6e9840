/*
 * Positive-button callback of the remind dialog. It resends the verification code by calling the
 * presenter's sendVerifyCode with every argument it was built with. ShowRemindDialogTask creates
 * it from the values it captured: activity, request code, title, message, params, callback, error
 * consumer, cancelable flag and dialog flags. Pressing the button therefore repeats the call with
 * exactly those values.
 */
package app.login3;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.error.ErrorConsumer;
import popup.dialog.DialogViewCallback;
import io.reactivex.functions.Consumer;

public final class QuickLoginRetryClickListener implements DialogViewCallback {

    public final BridgeInfo presenter;
    public final GifshowActivity activity;
    public final int requestCode;
    public final String title;
    public final String message;
    public final KeyConfigStore.Callback params;
    public final Consumer listener;
    public final ErrorConsumer errorListener;
    public final boolean cancelable;
    public final int dialogFlags;

    /**
     * Title and message are both Strings, so swapping them at a call site still compiles.
     * ShowRemindDialogTask's own constructor takes title before requestCode, while this one takes
     * requestCode first.
     */
    public QuickLoginRetryClickListener(BridgeInfo bridgeInfo, GifshowActivity activity,
                                        int requestCode, String title, String message, KeyConfigStore.Callback params, Consumer listener,
                                        ErrorConsumer errorConsumer, boolean cancelable, int dialogFlags) {
        this.presenter = bridgeInfo;
        this.activity = activity;
        this.requestCode = requestCode;
        this.title = title;
        this.message = message;
        this.params = params;
        this.listener = listener;
        this.errorListener = errorConsumer;
        this.cancelable = cancelable;
        this.dialogFlags = dialogFlags;
    }

    @Override
    public final void onAction(KSDialog ksDialog, View view) {
        BridgeInfo presenter = this.presenter;
        GifshowActivity activity = this.activity;
        int requestCode = this.requestCode;
        String title = this.title;
        String message = this.message;
        KeyConfigStore.Callback params = this.params;
        Consumer listener = this.listener;
        ErrorConsumer errorConsumer = this.errorListener;
        boolean cancelable = this.cancelable;
        int dialogFlags = this.dialogFlags;
        // The dialog and the tapped view are not used; the dialog closes through the auto-dismiss
        // set in ShowRemindDialogTask.
        presenter.sendVerifyCode(activity, requestCode, title, message, params, listener, errorConsumer, cancelable, dialogFlags);
    }

}

/*
 * Runnable that shows the remind dialog and then hides the keyboard. The positive button resends
 * the code through QuickLoginRetryClickListener with every captured argument. The negative button
 * opens the SMS inbox through SmsInboxClickListener. Back and outside taps cannot close the
 * dialog, so the two buttons are the only way out, and auto-dismiss closes it after either is
 * pressed.
 */
package app.login3;

import util.DimensionUtils;

import app.exception.AppContext;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.error.ErrorConsumer;
import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;
import io.reactivex.functions.Consumer;

public final class ShowRemindDialogTask implements Runnable {

    public final GifshowActivity activity;
    public final String title;
    public final int requestCode;
    public final BridgeInfo presenter;
    public final String message;
    public final Consumer listener;
    public final ErrorConsumer errorListener;
    public final boolean cancelable;
    public final int dialogFlags;
    public final KeyConfigStore.Callback params;

    public ShowRemindDialogTask(BridgeInfo bridgeInfo, GifshowActivity activity, String title, int requestCode,
                                String message, KeyConfigStore.Callback params, Consumer listener,
                                ErrorConsumer errorConsumer, boolean cancelable, int dialogFlags) {
        this.activity = activity;
        this.title = title;
        this.requestCode = requestCode;
        this.presenter = bridgeInfo;
        this.message = message;
        this.listener = listener;
        this.errorListener = errorConsumer;
        this.cancelable = cancelable;
        this.dialogFlags = dialogFlags;
        this.params = params;
    }

    @Override
    public final void run() {
        // Fields are copied to locals and only read, so the task holds no state of its own between
        // runs.
        BridgeInfo presenter = this.presenter;
        GifshowActivity activity = this.activity;
        String title = this.title;
        int requestCode = this.requestCode;
        String message = this.message;
        KeyConfigStore.Callback params = this.params;
        Consumer listener = this.listener;
        ErrorConsumer errorListener = this.errorListener;
        boolean cancelable = this.cancelable;
        int dialogFlags = this.dialogFlags;
        KSDialog.Builder builder = new KSDialog.Builder(activity);
        // The title is the only dynamic part of the body text. message is not shown here; it only
        // travels on to the resend call.
        builder.setContentText(AppContext.getStringWithArg(2131829279, title));
        builder.setPositiveText(2131841992);
        builder.onPositive(new QuickLoginRetryClickListener(presenter, activity, requestCode, title, message, params, listener, errorListener, cancelable, dialogFlags));
        builder.setNegativeText(2131847177);
        builder.onNegative(new SmsInboxClickListener(presenter, listener, activity));
        builder.addConfig(new DialogStyleConfig());
        builder.addConfig(new DialogAnimationConfig());
        // The view-state callback is built from the presenter and a resource id, and receives the
        // dialog's view state events.
        builder.setViewStateCallback(new FeedSeekBarComponent(presenter, 2131558561));
        builder.setCancelable(false);
        builder.setAutoDismiss(true);
        builder.setCanceledOnTouchOutside(false);
        builder.setExcluded(PopupInterface.Excluded.NOT_AGAINST);
        builder.show();
        // This runs after show, so the keyboard is closed while the dialog is up.
        DimensionUtils.hideSoftInput(this.activity);
    }
}

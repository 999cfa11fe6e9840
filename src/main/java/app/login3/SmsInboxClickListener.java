/*
 * Negative-button callback of the remind dialog. It sends an SmsInboxEvent to the caller, resets
 * the presenter's status to 0, and then tries to open the default SMS app. Each step logs its own
 * failure, so a throwing callback does not stop the status reset or the inbox launch.
 */
package app.login3;

import util.DimensionUtils;

import android.content.Intent;
import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.account.AccountSystem;
import events.SmsInboxEvent;
import popup.dialog.DialogViewCallback;
import io.reactivex.functions.Consumer;
import sms.SmsCheckHelper;

public final class SmsInboxClickListener implements DialogViewCallback {

    public final BridgeInfo presenter;
    public final Consumer callback;
    public final GifshowActivity activity;

    public SmsInboxClickListener(BridgeInfo bridgeInfo, Consumer callback, GifshowActivity activity) {
        this.presenter = bridgeInfo;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAction(KSDialog ksDialog, View view) {
        BridgeInfo presenter = this.presenter;
        Consumer callback = this.callback;
        GifshowActivity context = this.activity;
        try {
            callback.accept(new SmsInboxEvent());
        } catch (Exception e) {
            AccountSystem.getInstance().logError("VerifyCodeHelper", "showRemindDialog error", e);
        }

        presenter.updateStatus(0);
        SmsCheckHelper smsCheckHelper = SmsCheckHelper.INSTANCE;
        // A PatchProxy-handled call skips the launch entirely; otherwise the inbox is started from
        // the dialog's host activity.
        if (!PatchProxy.applyVoidOneRefs(context, smsCheckHelper, SmsCheckHelper.class, "9")) {
            // Open the SMS inbox so the user can read the verification code
            try {
                DimensionUtils.hideSoftInput(context);
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setType("vnd.android-dir/mms-sms");
                intent.setFlags(872415232);
                // startActivity throws when no activity matches the intent, for example when no
                // SMS app is installed; that case is logged instead of crashing the click.
                context.startActivity(intent);
            } catch (Exception e) {
                AccountSystem.getInstance().logError("SmsCheckHelper", "jumpSmsInbox error", e);
            }
        }
    }

}

/*
 * Handles the result of the bind-new-mobile check. It saves the result on the helper and reports a
 * pass straight to the helper's callback. For a failed check it shows a non-cancelable dialog
 * whose text depends on the bindNewMobileType in the request params. The dialog's buttons and its
 * retry action all receive the helper, the activity and the parsed type, so they act on the same
 * result.
 */
package com.velbeno.login.util;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.exception.AppContext;

import com.kwai.library.widget.popup.dialog.KSDialog;

import com.kwai.library.widget.popup.dialog.DialogStyleConfig;

import java.util.Map;

import loginmodel.BindNewMobileResult;

import app.loginpopup.NegativeClickListener;
import app.loginpopup.PositiveClickListener;
import app.loginpopup.BoldTextViewFactory;
import callbacks.DialogRetryClickListener;

public final class BindNewMobileResultConsumer implements io.reactivex.functions.Consumer {
    public final BindNewMobileHelper helper;
    public final GifshowActivity activity;
    public final Map params;

    public BindNewMobileResultConsumer(BindNewMobileHelper helper, GifshowActivity activity, Map params) {
        this.helper = helper;
        this.activity = activity;
        this.params = params;
    }


    @Override
    public final void accept(Object o) {
        BindNewMobileHelper curHelper = this.helper;
        GifshowActivity activity = this.activity;
        Map params = this.params;
        // The result is stored before any check, so the PatchProxy call below and the dialog
        // listeners read it through the helper.
        this.helper.result = (BindNewMobileResult) o;
        if (!PatchProxy.applyVoidTwoRefs(activity, params, curHelper, BindNewMobileHelper.class, "3")) {
            BindNewMobileResult result = curHelper.result;
            // A null result or a pass result is reported as true, if a callback is set, and ends
            // here; only a failed check shows the dialog.
            if (result == null || result.mPass) {
                BindNewMobileHelper.Callback2 callback = curHelper.callback;
                if (callback != null) {
                    callback.onResult(true);
                }
                return;
            }
            if (!PatchProxy.applyVoidTwoRefs(activity, params, curHelper, BindNewMobileHelper.class, "4")) {
                // The same one-element array is given to all three listeners. It stays 0 when the
                // key is missing (toString on null throws) or the value is not a number, and 0
                // selects the default text.
                int[] bindNewMobileType = new int[1];
                try {
                    bindNewMobileType[0] = Integer.parseInt(params.get("bindNewMobileType").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String remindContent;
                // Example: a type of 4 picks the second string; 1, 2, 3, 5 or 6 pick the first; 0
                // or any other value picks the default.
                switch (bindNewMobileType[0]) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        remindContent = AppContext.getString2(2131821698);
                        break;
                    case 4:
                        remindContent = AppContext.getString2(2131821699);
                        break;
                    default:
                        remindContent = AppContext.getString2(2131821697);
                        break;
                }
                KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
                dialogBuilder.setPopupType(121);
                // The title comes from the server result, while the body text is chosen locally
                // from the type.
                dialogBuilder.setTitle(curHelper.result.mTitle);
                dialogBuilder.setIconRes(2131231935);
                dialogBuilder.setContent(remindContent);
                dialogBuilder.setPositiveText(2131821695);
                dialogBuilder.addConfig(new DialogStyleConfig());
                dialogBuilder.setNegativeListener(new NegativeClickListener(curHelper, activity, bindNewMobileType));
                dialogBuilder.setPositiveListener(new PositiveClickListener(curHelper, activity, bindNewMobileType));
                // Not cancelable, so a back press or an outside tap does not close the dialog.
                dialogBuilder.setCancelable(false);
                dialogBuilder.setAutoDismiss(true);
                dialogBuilder.setViewFactory(new BoldTextViewFactory(curHelper));
                dialogBuilder.show(new DialogRetryClickListener(curHelper, bindNewMobileType, activity));
            }
        }
    }
}

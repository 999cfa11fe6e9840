/*
 * Uploads an identity type for a logged-in user and then hands control back to the dialog flow.
 * run posts the detail's id as a JSON body and receives the response on the main thread through
 * ResponseMapper. Success goes to ActivatingDialogShower, which gets the id, and failure goes to
 * LoginErrorHandler, which gets the action.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import app.valmedex.dialog2.ActivatingDialogShower;

import app.valmedex.ValmeDexApiFactory;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import json.JsonSerializer;

import valmedex.model.UserAchievementDetail;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import network.ResponseMapper;

import io.reactivex.schedulers.Schedulers;

import kotlin.TuplesKt;

public final class IdentityTypeUploadTask implements Runnable {
    public final LoginGuideAction loginGuideAction;
    public final UserAchievementDetail userInfo;
  
    public IdentityTypeUploadTask(LoginGuideAction loginGuideAction, UserAchievementDetail userAchievementDetail) {
        this.loginGuideAction = loginGuideAction;
        this.userInfo = userAchievementDetail;
    }
  
    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, IdentityTypeUploadTask.class, "1")) {
            return;
        }
        LoginGuideAction action = this.loginGuideAction;
        // The detail's id is the value sent under the identityType key, so an id of "x1" is posted
        // as {"identityType":"x1"}.
        String id = this.userInfo.getId();
        if (!PatchProxy.applyVoidOneRefs(id, action, LoginGuideAction.class, "3")) {
            // sends the user's identity type to the server
            Map map = MapsKt.mapOf(TuplesKt.to("identityType", id));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(map));
            // The request runs on the io scheduler and both consumers run on the main thread, so
            // the error handler's listener call happens there.
            ValmeDexApiFactory.getService().activateIdentity(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .map(new ResponseMapper<>()).subscribe(new ActivatingDialogShower(id), new LoginErrorHandler(action));
        }
        // onConfirm runs as soon as the request is subscribed, without waiting for a response; a
        // later failure still reaches onSkip through LoginErrorHandler.
        DialogAction.DialogActionListener listener = this.loginGuideAction.getListener();
        if (listener != null) {
            listener.onConfirm();
        }
    }
}

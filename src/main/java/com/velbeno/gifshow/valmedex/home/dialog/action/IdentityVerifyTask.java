/*
 * Runnable that sends the identity type, taken from a UserAchievementDetail's id, to the server
 * and then ends its dialog step. The request is built and subscribed to here; success goes to
 * SuperCreatorActivatingConsumer and failure to IdentityVerifyErrorConsumer, both on the main
 * thread.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.robust.PatchProxy;

import valmedex.api.ApiClient;
import callbacks2.SuperCreatorActivatingConsumer;
import kotlin.TuplesKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.collections.MapsKt;
import json.JsonUtils;
import network.ResponseMapper;
import valmedex.model.UserAchievementDetail;
import schedule.SchedulerProvider;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class IdentityVerifyTask implements Runnable {

    public final UnclassifiedDialogAction presenter;

    public final UserAchievementDetail item;

    public IdentityVerifyTask(UnclassifiedDialogAction presenter, UserAchievementDetail item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, IdentityVerifyTask.class, "1")) {
            return;
        }
        UnclassifiedDialogAction presenter = this.presenter;
        String id = this.item.getId();
        // reports the chosen identity type to the server
        if (!PatchProxy.applyVoidOneRefs(id, presenter, UnclassifiedDialogAction.class, "3")) {
            // The body is a one-entry JSON object, so a string id of "3" is sent as
            // {"identityType":"3"}.
            Map map = MapsKt.mapOf(TuplesKt.to("identityType", id));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.INSTANCE.toJson(map));
            ApiClient.get().setIdentityType(body).subscribeOn(SchedulerProvider.background())
                    .observeOn(AndroidSchedulers.mainThread()).map(new ResponseMapper<>())
                    .subscribe(new SuperCreatorActivatingConsumer(id), new IdentityVerifyErrorConsumer(presenter));
        }
        // onFinish is sent right after subscribing, without waiting for the response, and also
        // when the upload block above is skipped.
        DialogAction.DialogActionListener listener = this.presenter.getListener();
        if (listener != null) {
            listener.onFinish();
        }
    }
}

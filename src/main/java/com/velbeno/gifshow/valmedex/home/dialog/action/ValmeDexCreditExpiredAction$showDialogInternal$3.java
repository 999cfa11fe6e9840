package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;

import valmedex.api.ApiClient;
import consumer.CreditPointConsumer;
import consumer.CreditPointErrorConsumer;
import network.ResponseMapper;
import schedule.SchedulerProvider;

/**
 * Lifecycle observer that holds the action and the activity and refreshes the credit points on
 * every resume.
 */
public final class ValmeDexCreditExpiredAction$showDialogInternal$3 implements DefaultLifecycleObserver {
    public final ValmeDexCreditExpiredAction action;
    public final Activity activity;

    @Override
    public void onResume(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, ValmeDexCreditExpiredAction$showDialogInternal$3.class, "1")) {
            return;
        }
        DefaultLifecycleObserver.super.onResume(owner);
        ValmeDexCreditExpiredAction action = this.action;
        Activity activity = this.activity;
        // reloads the credit points each time the page comes back to the foreground
        if (!PatchProxy.applyVoidOneRefs(activity, action, ValmeDexCreditExpiredAction.class, "4")) {
            ApiClient.get().getPoint().subscribeOn(SchedulerProvider.background()).map(new ResponseMapper<>())
                    .subscribe(new CreditPointConsumer(action, activity), new CreditPointErrorConsumer(action));
        }
    }

    public ValmeDexCreditExpiredAction$showDialogInternal$3(ValmeDexCreditExpiredAction action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }
}

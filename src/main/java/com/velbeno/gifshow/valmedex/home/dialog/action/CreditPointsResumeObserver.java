/*
 * Lifecycle observer that asks the points endpoint again on every resume of its owner and hands
 * the answer to the expired-credit checks of its ExpiredCreditDialogAction. The request runs on
 * the io scheduler, each response passes through ResponseMapper, and the result or the error is
 * delivered on the main thread.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;

import app.valmedex.ValmeDexApiFactory;
import app.valmedex.dialog2.CreditExpiredCheck;
import app.valmedex.dialog2.CreditExpiredErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.ResponseMapper;

public final class CreditPointsResumeObserver implements DefaultLifecycleObserver {
    /**
     * Shared by both consumers: CreditExpiredCheck receives the action and the activity,
     * CreditExpiredErrorHandler only the action.
     */
    public final ExpiredCreditDialogAction action;
    public final Activity activity;

    @Override
    public void onResume(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, CreditPointsResumeObserver.class, "1")) {
            return;
        }
        // The inherited default body is empty, so this call only keeps the chain intact before the
        // reload.
        DefaultLifecycleObserver.super.onResume(owner);
        ExpiredCreditDialogAction action = this.action;
        Activity activity = this.activity;
        // reloads the credit points each time the page comes back to the foreground
        if (!PatchProxy.applyVoidOneRefs(activity, action, ExpiredCreditDialogAction.class, "4")) {
            ValmeDexApiFactory.getService().getPoint().subscribeOn(Schedulers.io()).map(new ResponseMapper<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CreditExpiredCheck(action, activity), new CreditExpiredErrorHandler(action));
        }
    }

    public CreditPointsResumeObserver(ExpiredCreditDialogAction action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }
}

/*
 * Wraps a coroutine body as a Function2 so that a launch can run it. Each invoke builds a new
 * Show7DaysVipTipsCoroutine from the stored references and returns the result of its suspend call.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched by NewUser7DaysAction.execute: runs Show7DaysVipTipsCoroutine, which
 * fetches the experience info and shows the matching 7-day VIP popup.
 */
public final class NewUser7DaysDialogBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NewUser7DaysAction action;
    public final Activity activity;
    public final NewUser7DaysAction.DialogCallback callBack;

    /**
     * The completion argument is ignored, and only the action, activity and callback are kept.
     */
    public NewUser7DaysDialogBlock(NewUser7DaysAction action, Activity activity,
            NewUser7DaysAction.DialogCallback callBack, Continuation<?> completion) {
        this.action = action;
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The caller's continuation is passed straight through, so any suspension resumes the
        // launching coroutine.
        return new Show7DaysVipTipsCoroutine(action, activity, callBack).show7DaysVipTips(continuation);
    }
}

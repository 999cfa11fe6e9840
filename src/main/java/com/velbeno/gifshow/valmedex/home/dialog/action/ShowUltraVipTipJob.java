package com.velbeno.gifshow.valmedex.home.dialog.action;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched by UltraVipTipAction.execute: RequestCreditsRechargeDialogCoroutine
 * fetches the membership info and shows the recharge tip or skips.
 */
public final class ShowUltraVipTipJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UltraVipTipAction action;

    public ShowUltraVipTipJob(UltraVipTipAction action, Continuation<?> completion) {
        this.action = action;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        new RequestCreditsRechargeDialogCoroutine(action).invokeSuspend();
        return Unit.INSTANCE;
    }
}

package com.velbeno.gifshow.valmedex.view;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function0;

/**
 * Lazy factory for SuperCreatorActivatingDialog's coroutine scope: a main-thread scope, made on
 * first use.
 */
public final class ActivatingDialogScopeFactory implements Function0 {
    public static final ActivatingDialogScopeFactory INSTANCE = new ActivatingDialogScopeFactory();

    @Override
    public final Object invoke() {
        return CoroutineScopeKt.MainScope();
    }
}

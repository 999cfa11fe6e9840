/*
 * Callback that receives a CrashInfo and forwards it to CrashReporter.report with null as the
 * first argument, then returns Unit. A null CrashInfo fails the not-null check and throws before
 * anything is reported.
 */
package com.velbeno.gifshow.performance.monitor.crash;

import app.crash.model.CrashInfo;

import crashreport.CrashReporter;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CrashEventHandler implements Function1 {

    public static final CrashEventHandler INSTANCE = new CrashEventHandler();

    @Override
    public final Object invoke(Object obj) {
        CrashInfo crashInfo = (CrashInfo) obj;
        CrashMonitorInitModule.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(crashInfo, "it");
        CrashReporter.report(null, crashInfo);
        return Unit.INSTANCE;
    }
}

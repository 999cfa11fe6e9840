package com.velbeno.gifshow.performance.monitor.crash;

import crashinfo.CrashInfo;

import crashreport.CrashReporter;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

public final class CrashEventHandler implements l_2 {

    public static final CrashEventHandler INSTANCE = new CrashEventHandler();

    /**
     * The argument must be a CrashInfo. The report call receives null as its first argument.
     */
    @Override
    public final Object invoke(Object obj) {
        CrashInfo crashInfo = (CrashInfo) obj;
        CrashMonitorInitModule.INSTANCE.getClass();
        l0_2.p(crashInfo, "it");
        CrashReporter.report(null, crashInfo);
        return b2_2.a;
    }
}

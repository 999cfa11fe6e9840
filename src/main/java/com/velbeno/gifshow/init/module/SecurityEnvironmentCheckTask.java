/*
 * Runs device environment checks through KSecurity, but only once that library reports it is
 * initialized; otherwise it returns without doing anything. Five detections are queried in a fixed
 * order: root, malware, hook, emulator and anti-debug. If any of them throws a KSException, the
 * checks after it are skipped and the exception is reported as a custom event.
 */
package com.velbeno.gifshow.init.module;

import android.util.Log;

import com.kuaishou.android.security.KSecurity;
import com.kuaishou.android.security.base.exception.KSException;

import app.log.report.EventLogUtils;

public final class SecurityEnvironmentCheckTask implements Runnable {
    public static final SecurityEnvironmentCheckTask INSTANCE = new SecurityEnvironmentCheckTask();

    @Override
    public final void run() {
        String initTag = DFPInitModule.initTag;
        // This guard keeps detectEnvironment from being called before the security library is set
        // up.
        if (KSecurity.isInitialize()) {
            try {
                if (KSecurity.detectEnvironment(KSecurity.ENV.ROOT)) {
                    float f = EventLogUtils.randomFloat;
                }
                if (KSecurity.detectEnvironment(KSecurity.ENV.MALWARE)) {
                    float f = EventLogUtils.randomFloat;
                }
                if (KSecurity.detectEnvironment(KSecurity.ENV.HOOK)) {
                    float f = EventLogUtils.randomFloat;
                }
                if (KSecurity.detectEnvironment(KSecurity.ENV.EMULATOR)) {
                    float f = EventLogUtils.randomFloat;
                }
                if (KSecurity.detectEnvironment(KSecurity.ENV.ANTIDEBUG)) {
                    float f = EventLogUtils.randomFloat;
                }
            } catch (KSException e) {
                // Log.getStackTraceString turns the whole trace into one string, so it can serve
                // as the event value.
                EventLogUtils.logCustomEvent("kwsecurity_custom_key_01", Log.getStackTraceString(e));
            }
        }
    }
}

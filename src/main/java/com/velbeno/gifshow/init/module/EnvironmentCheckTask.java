/*
 * Runs the security SDK's environment probes for root, malware, hook, emulator and anti-debug, in
 * that fixed order. It runs them only after the SDK reports that it is initialized. All five calls
 * sit in one try block, so a KSException from any probe skips the probes after it. That exception
 * is caught here, and its stack trace is rendered to a string.
 */
package com.velbeno.gifshow.init.module;

import android.util.Log;

import com.kuaishou.android.security.KSecurity;
import com.kuaishou.android.security.base.exception.KSException;

import layout.LayoutConstants;

public final class EnvironmentCheckTask implements Runnable {
    public static final EnvironmentCheckTask INSTANCE = new EnvironmentCheckTask();
    @Override
    public final void run() {
        String dfpValue = DFPInitModule.TAG;
        // When the SDK is not initialized the task returns without probing anything, so no
        // detectEnvironment call is made before setup.
        if (KSecurity.isInitialize()) {
            try {
                if (KSecurity.detectEnvironment(KSecurity.ENV.ROOT)) {
                    float constant = LayoutConstants.DEFAULT_VALUE;
                }
                if (KSecurity.detectEnvironment(KSecurity.ENV.MALWARE)) {
                    float constant = LayoutConstants.DEFAULT_VALUE;
                }
                if (KSecurity.detectEnvironment(KSecurity.ENV.HOOK)) {
                    float constant = LayoutConstants.DEFAULT_VALUE;
                }
                if (KSecurity.detectEnvironment(KSecurity.ENV.EMULATOR)) {
                    float constant = LayoutConstants.DEFAULT_VALUE;
                }
                if (KSecurity.detectEnvironment(KSecurity.ENV.ANTIDEBUG)) {
                    float constant = LayoutConstants.DEFAULT_VALUE;
                }
            } catch (KSException e) {
                Log.getStackTraceString(e);
                float constant = LayoutConstants.DEFAULT_VALUE;
            }
        }
    }
}

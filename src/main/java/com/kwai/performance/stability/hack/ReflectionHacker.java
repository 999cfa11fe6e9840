package com.kwai.performance.stability.hack;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Lifts the hidden-API restrictions (Android 9 and later) so the fixes that reflect into the
 * framework can reach its non-public members. Runs once per process; a failure leaves the
 * restrictions in place.
 */
public final class ReflectionHacker {
    private static volatile boolean unsealed;

    private ReflectionHacker() {
    }

    public static synchronized void unseal(Context context) {
        if (unsealed || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        unsealed = true;
        try {
            // Looked up through Class's own reflection, so the caller is the boot class path.
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntime = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntime, "getRuntime", null);
            Method setExemptions = (Method) getDeclaredMethod.invoke(vmRuntime, "setHiddenApiExemptions",
                    new Class[]{String[].class});
            Object runtime = getRuntime.invoke(null);
            setExemptions.invoke(runtime, new Object[]{new String[]{"L"}});
        } catch (Throwable ignored) {
            // Not a runtime that allows it: reflection may still fail later, as before.
        }
    }
}

package com.velbeno.login;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

/** Lets the main looper and the backend stand-in's answers run until the page is where a test waits for it. */
public final class LoginTestSupport {

    private LoginTestSupport() {
    }

    /** Idles the main looper until done holds, for at most 20 seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

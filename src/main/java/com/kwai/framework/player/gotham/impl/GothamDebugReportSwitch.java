/*
 * Supplies the enableGothamPlayDebugEventReport switch through a shared singleton, caching the
 * value in CachedPlayerFlags fields and re-reading it from SwitchConfigManager only once the
 * stored expiry on the elapsed-realtime clock has passed.
 */
package com.kwai.framework.player.gotham.impl;

import android.os.SystemClock;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import functional.ValueSupplier;

import java.util.concurrent.TimeUnit;

import playerflags.CachedPlayerFlags;

public final class GothamDebugReportSwitch implements ValueSupplier {

    public static final GothamDebugReportSwitch INSTANCE = new GothamDebugReportSwitch();

    // Re-reads the switch at most once a minute.
    @Override
    public final Object get() {
        // The comparison is strict, so a call made exactly at the expiry time still returns the
        // cached value.
        if (SystemClock.elapsedRealtime() > CachedPlayerFlags.debugEventReportExpiry) {
            CachedPlayerFlags.debugEventReportEnabled =
                    SwitchConfigManager.getInstance().getBooleanValue("enableGothamPlayDebugEventReport", false);
            // The expiry is set after the read completes, so the 60000 ms window counts from the
            // end of the fetch.
            CachedPlayerFlags.debugEventReportExpiry = SystemClock.elapsedRealtime() + TimeUnit.MINUTES.toMillis(1L);
        }
        return CachedPlayerFlags.debugEventReportEnabled;
    }

}

/*
 * Supplies the default phone-level config, PhoneLevelDefaults.VALUE, through one shared INSTANCE
 * that PhoneLevelConfigStore hands to its ConfigObserver base.
 */
package com.kwai.framework.perf.phonelevel;

import defaults.PhoneLevelDefaults;

import supplier.Supplier2;

public final class PhoneLevelConfigSupplier implements Supplier2 {
    public static final PhoneLevelConfigSupplier INSTANCE = new PhoneLevelConfigSupplier();

    @Override
    public final Object get() {
        return PhoneLevelDefaults.VALUE;
    }
}

/*
 * A shared ValueProvider whose get returns the same JsonSerializer instance on every call.
 */
package com.kwai.framework.perf.phonelevel;

import json.JsonSerializer;
import app.function.ValueProvider;

public final class PhoneLevelSupplier implements ValueProvider {
    public static final PhoneLevelSupplier instance = new PhoneLevelSupplier();

    @Override
    public final Object get() {
        return JsonSerializer.instance;
    }
}

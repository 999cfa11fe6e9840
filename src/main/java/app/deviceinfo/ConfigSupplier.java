/*
 * Hands the shared JsonSerializer to ParamsConfigPersister's ConfigItem base through Guava's
 * Supplier.
 */
package app.deviceinfo;

import com.google.common.base.Supplier;

import json.JsonSerializer;

public final class ConfigSupplier implements Supplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        return JsonSerializer.INSTANCE;
    }
}

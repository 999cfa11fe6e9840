/*
 * Singleton supplier given to AbMappingConfig's ConfigItem constructor; get returns the shared
 * JsonSerializer.DEFAULT.
 */
package prophet;

import json.JsonSerializer;

import com.google.common.base.Supplier;

public final class AbMappingProvider implements Supplier {
    public static final AbMappingProvider INSTANCE = new AbMappingProvider();

    @Override
    public final Object get() {
        return JsonSerializer.DEFAULT;
    }
}

package prophet;

import json.JsonSerializer;

import yi.e0_2;

/**
 * Every call returns the shared JsonSerializer.DEFAULT; the provider holds no state of its own.
 */
public final class AbMappingProvider implements e0_2 {
    public static final AbMappingProvider INSTANCE = new AbMappingProvider();

    @Override
    public final Object get() {
        return JsonSerializer.DEFAULT;
    }
}

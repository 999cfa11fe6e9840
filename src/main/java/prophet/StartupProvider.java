package prophet;

import json.JsonSerializer;

import yi.e0_2;

/**
 * T plays no part here: get always returns the shared JsonSerializer.DEFAULT.
 */
public final class StartupProvider<T> implements e0_2 {
    public static final StartupProvider INSTANCE = new StartupProvider<>();

    @Override
    public Object get() {
        return JsonSerializer.DEFAULT;
    }
}

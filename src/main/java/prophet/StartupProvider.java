/*
 * Singleton supplier given to ProphetStartupConfig's ConfigItem constructor; get returns the
 * shared JsonSerializer.DEFAULT.
 */
package prophet;

import json.JsonSerializer;

import com.google.common.base.Supplier;

public final class StartupProvider<T> implements Supplier {
    public static final StartupProvider INSTANCE = new StartupProvider<>();

    @Override
    public Object get() {
        return JsonSerializer.DEFAULT;
    }
}

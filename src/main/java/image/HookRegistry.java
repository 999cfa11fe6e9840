/*
 * Holds process-wide nullable hooks, an image processor and a data source provider, in static
 * fields that callers assign directly. The instance getters only read those statics.
 */
package image;

import org.jetbrains.annotations.Nullable;

public final class HookRegistry {

    @Nullable
    public static ViewImageProcessor processor;

    @Nullable
    public static DataSourceProvider dataSourceProvider;

    public static final HookRegistry INSTANCE = new HookRegistry();

    @Nullable
    public final ViewImageProcessor getProcessor() {
        return HookRegistry.processor;
    }

    @Nullable
    public final DataSourceProvider getDataSourceProvider() {
        return HookRegistry.dataSourceProvider;
    }
}

/*
 * Computes the value behind topnConfigLazy in SwitchHelper: a ResourceRanges read from the config
 * store under its key, or a default built by reflection when there is no store or the read yields
 * null.
 */
package app.switchconfig;

import java.lang.reflect.Type;

import app.offline.ResourceRanges;

import org.jetbrains.annotations.NotNull;

import config.ConfigStore;
import config.ConfigStore.ConfigStoreDefaultsKt;

import appconfig.AppConfigHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopnConfigSupplier extends Lambda<ResourceRanges> implements Function0<ResourceRanges> {
    public static final TopnConfigSupplier INSTANCE = new TopnConfigSupplier();

    public TopnConfigSupplier() {
        super(0);
    }

    @Override
    @NotNull
    public final ResourceRanges invoke() {
        try {
            // Reflection can throw checked exceptions; the catch below rethrows them unchecked.
            ResourceRanges defaultTopnValue = (ResourceRanges) ResourceRanges.class.newInstance();
            ConfigStore store = AppConfigHolder.INSTANCE.getConfigStore();
            if (store != null) {
                Type type = new TopnConfigToken().getType();
                // The default is passed to the store as its fallback and is also the result when
                // the store is absent.
                Object o = ConfigStoreDefaultsKt.getObject$default(store, null, "yoda_ude_topn_config", type, defaultTopnValue, 1, null);
                if (o != null) {
                    defaultTopnValue = (ResourceRanges) o;
                }
            }
            return defaultTopnValue;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Produces the value for KxbManager's lazy config. It reuses a config already set by init;
 * otherwise it fetches one from the registered ConfigProvider and passes it through init before
 * returning it.
 */
package app.bundle2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import service.ServiceLocator;

import org.jetbrains.annotations.NotNull;

public final class ConfigSupplier extends Lambda<KxbConfig> implements Function0<KxbConfig> {

    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @NotNull
    @Override
    public final KxbConfig invoke() {
        KxbConfig localConfig = KxbManager.config;
        if (localConfig == null) {
            // Looks up the registered ConfigProvider by its service id.
            localConfig = ((ConfigProvider) ServiceLocator.get(-963649854)).getConfig();
            // init stores this config only if none was set in the meantime.
            KxbManager.INSTANCE.init(localConfig);
        }
        return localConfig;
    }

    public ConfigSupplier() {
        super(0);
    }
}

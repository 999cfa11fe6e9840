package app.unzip;

import app.bundle.BundleManager;

import mh2.z_2;

import org.jetbrains.annotations.NotNull;

import yi2.Function0;

import zi2.Lambda;

/**
 * Supplies the work scheduler from the bundle manager's config for the lazy holder.
 */
public final class ApiServiceInitializer extends Lambda<z_2> implements Function0<z_2> {
    public static final ApiServiceInitializer instance = new ApiServiceInitializer();

    public ApiServiceInitializer() {
        super(0);
    }

    @Override
    @NotNull
    public final z_2 invoke() {
        return BundleManager.instance.getConfig().getWorkScheduler();
    }
}

/*
 * Zero-argument Kotlin function that ApiServiceHolder's lazy runs once to fetch the work scheduler
 * from KxbManager's config.
 */
package app.unzip;

import app.bundle2.KxbManager;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ApiServiceInitializer extends Lambda<Scheduler> implements Function0<Scheduler> {
    public static final ApiServiceInitializer instance = new ApiServiceInitializer();

    public ApiServiceInitializer() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    @NotNull
    public final Scheduler invoke() {
        return KxbManager.INSTANCE.getConfig().getWorkScheduler();
    }
}

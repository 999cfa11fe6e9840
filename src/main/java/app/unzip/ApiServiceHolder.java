/*
 * Holds the work Scheduler behind a Kotlin lazy, so KxbManager's config is read only on the first
 * getApiService call and the cached Scheduler is returned afterwards.
 */
package app.unzip;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ApiServiceHolder {
    @NotNull
    public static final Lazy<Scheduler> apiService = LazyKt.lazy(ApiServiceInitializer.instance);
    public static final ApiServiceHolder instance;

    static {
        ApiServiceHolder apiServiceHolder = new ApiServiceHolder();
        instance = apiServiceHolder;
    }

    @NotNull
    public final Scheduler getApiService() {
        return apiService.getValue();
    }
}

package app.unzip;

import mh2.z_2;

import org.jetbrains.annotations.NotNull;

import zh2.Lazy;
import zh2.LazyKt;

/**
 * Holds the work scheduler, which is created only on first use.
 */
public final class ApiServiceHolder {
    @NotNull
    public static final Lazy<z_2> apiService = LazyKt.c(ApiServiceInitializer.instance);
    public static final ApiServiceHolder instance;

    static {
        ApiServiceHolder apiServiceHolder = new ApiServiceHolder();
        instance = apiServiceHolder;
    }

    @NotNull
    public final z_2 getApiService() {
        // The first call runs ApiServiceInitializer; later calls return the same instance.
        return apiService.getValue();
    }
}

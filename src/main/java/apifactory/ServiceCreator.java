package apifactory;

import com.velbeno.retrofit.RouteCall;

import json.JsonSerializer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a retrofit service on a route config: its base url, its client and its scheduler, with
 * replies parsed by the app's Gson.
 */
public final class ServiceCreator {
    private ServiceCreator() {
    }

    public static <T> T create(RouteCall config, Class<T> service) {
        return newRetrofit(config).create(service);
    }

    /** The retrofit of a route config, on which its services are created. */
    public static Retrofit newRetrofit(RouteCall config) {
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(config.getClient())
                .addConverterFactory(GsonConverterFactory.create(JsonSerializer.gson))
                .addCallAdapterFactory(config.scheduler != null
                        ? RxJava2CallAdapterFactory.createWithScheduler(config.scheduler)
                        : RxJava2CallAdapterFactory.create())
                .build();
    }
}

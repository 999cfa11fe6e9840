package apifactory;

import api.ResponseWrapper;

import com.google.gson.Gson;
import com.velbeno.retrofit.RouteCall;
import com.velbeno.retrofit.model.ResponseDeserializer;

import json.JsonSerializer;

import response.Response2;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a retrofit service on a route config: its base url, its client and its scheduler, with
 * replies parsed by the app's Gson, a Response2 (or ResponseWrapper) through ResponseDeserializer.
 */
public final class ServiceCreator {
    private static final Gson GSON = JsonSerializer.gson.newBuilder()
            .registerTypeAdapter(Response2.class, new ResponseDeserializer())
            .registerTypeAdapter(ResponseWrapper.class, new ResponseDeserializer())
            .create();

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
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(config.scheduler != null
                        ? RxJava2CallAdapterFactory.createWithScheduler(config.scheduler)
                        : RxJava2CallAdapterFactory.create())
                .build();
    }
}

/*
 * Provides the EmotionApi service backed by one static Retrofit. That Retrofit comes from the SDK
 * config when one is set; otherwise it is built locally. getInstance creates the singleton with
 * double-checked locking on the volatile field and calls initRetrofit once at creation. getApi
 * calls initRetrofit again only while the static is null, and it creates a new service proxy on
 * every call.
 */
package app.emotion.network;

import app.log2.Logger2;
import app.net.Response2;

import com.google.gson.Gson;
import com.kwai.emotionsdk.EmotionManager;
import com.velbeno.retrofit.model.ResponseDeserializer;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

public class EmotionApiClient {
    public static Retrofit retrofit;
    public static volatile EmotionApiClient instance = null;

    public EmotionApi getApi() {
        if (retrofit == null) {
            initRetrofit();
        }
        return retrofit.create(EmotionApi.class);
    }

    public static EmotionApiClient getInstance() {
        if (instance == null) {
            synchronized (EmotionApiClient.class) {
                if (instance == null) {
                    instance = new EmotionApiClient();
                    initRetrofit();
                }
            }
        }
        return instance;
    }

    public static void initRetrofit() {
        // Use the Retrofit instance from the SDK config when one is set
        Retrofit businessRetrofit = EmotionManager.getInstance().getConfig().retrofit;
        if (businessRetrofit == null) {
            Logger2.info("EmotionHttpService", "retrofit sdk create");
            int concurrentMaxRequests = 20;
            // Twenty threads back twenty concurrent requests in total. Because at most one request
            // per host runs at a time, calls to the same host queue behind each other.
            Dispatcher dispatcher = new Dispatcher(Executors.newFixedThreadPool(concurrentMaxRequests));
            dispatcher.setMaxRequests(concurrentMaxRequests);
            dispatcher.setMaxRequestsPerHost(1);

            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .dispatcher(dispatcher)
                    .connectionPool(new ConnectionPool(100, 30, TimeUnit.SECONDS))
                    .build();

            com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
            // ResponseDeserializer parses Response2 bodies; other types use Gson's default
            // reflective mapping.
            gsonBuilder.registerTypeAdapter(Response2.class, new ResponseDeserializer());
            Gson defaultGson = gsonBuilder.create();

            Retrofit.Builder builder = new Retrofit.Builder();
            // Only the fixed-path endpoints use this base URL; @Url methods replace it.
            builder.baseUrl("http://api.example/");
            builder.client(httpClient);
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(defaultGson));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            retrofit = builder.build();
        } else {
            Logger2.info("EmotionHttpService", "retrofit business create");
            retrofit = businessRetrofit;
        }
    }
}

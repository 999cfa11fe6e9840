package http;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.function.ValueProvider;
import app.info.CallAdapterFactory;
import app.info.CallAdapterFactoryBase;
import app.info.ResponseCache;
import app.interceptor2.RequestInterceptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import network.ParamCodec;
import network.ResponseParser;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import parser.RequestParser;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Holds an OkHttpClient and a q_2 instance. Both are required and fixed after construction.
 */
public final class RetrofitClient {


    public final Retrofit retrofit;
    public final OkHttpClient client;
    public static final Companion Companion = new Companion(null);

    /**
     * Mutable builder. Fields are public and set directly; only interceptors have an adder method.
     */
    public static final class RetrofitClientBuilder {

        public final CallAdapterFactoryBase paramProcessor;

        @NotNull
        public String baseUrl;
        @NotNull
        public final List<Interceptor> appInterceptors = new ArrayList();
        @NotNull
        public final List<Interceptor> networkInterceptors = new ArrayList();
        @Nullable
        public RequestInterceptor jsonConverterFactory;
        @Nullable
        public List<? extends retrofit2.Converter.Factory> converterFactories;
        @Nullable
        public List<? extends CallAdapter.Factory> callAdapterFactories;
        public int timeoutSeconds;
        public long connectTimeoutMillis;

        @Nullable
        public Cache cache;
        public int retryCount;
        @Nullable
        public ParamCodec logger;
        public boolean retryOnConnectionFailure;
        public boolean followRedirects;
        public boolean debug;
        @Nullable
        public ResponseParser callFactory;
        @Nullable
        public RequestParser responseCache;
        @Nullable
        public ResponseCache requestParser;
        @Nullable
        public CallAdapterFactory eventListenerFactory;
        public boolean enabled;
        @Nullable
        public CookieJar cookieJar;
        @Nullable
        public ValueProvider<Boolean> cookieSyncer;
        @Nullable
        public Gson gson;

        @Nullable
        public Dns dns;

        /**
         * Defaults are retryCount 3 and connectTimeoutMillis 15000 (15 s), with connection-failure
         * retry, redirects and debug all on, and a fresh ResponseParser as callFactory.
         * timeoutSeconds stays 0 and the nullable fields stay null until set.
         */
        public RetrofitClientBuilder(@NotNull CallAdapterFactoryBase paramProcessor) {
            Intrinsics.checkParameterIsNotNull(paramProcessor, "paramProcessor");
            this.paramProcessor = paramProcessor;
            this.baseUrl = "";
            this.callFactory = new ResponseParser();
            this.retryCount = 3;
            this.retryOnConnectionFailure = true;
            this.followRedirects = true;
            this.debug = true;
            this.connectTimeoutMillis = 15000L;
        }



        /**
         * Appends to appInterceptors only, in call order; networkInterceptors is filled directly.
         * Returns this so calls can be chained.
         */
        @NotNull
        public final RetrofitClientBuilder addInterceptor(@NotNull Interceptor interceptor) {
            Intrinsics.checkParameterIsNotNull(interceptor, "interceptor");
            this.appInterceptors.add(interceptor);
            return this;
        }

    }

    public RetrofitClient(@NotNull OkHttpClient client, @NotNull Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        this.client = client;
        this.retrofit = retrofit;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored. This overload only builds the static Companion instance.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }


}

package apifactory;

import api.ResponseWrapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmedex.ValmeDexException;
import com.velbeno.retrofit.RouteCall;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.retrofit.model.ResponseDeserializer;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import json.JsonSerializer;

import netconfig.BaseRetrofitConfig;

import response.Response2;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a retrofit service on a route config: its base url, its client and its scheduler, with
 * replies parsed by the app's Gson, a Response2 (or ResponseWrapper) through ResponseDeserializer.
 * A reply whose result is not 1 (success) is the server's refusal: it goes on as the error of its
 * Observable, a KwaiException with the reply's code and message (on the creation routes, VALMEDEX_*,
 * a ValmeDexException), as the callers' error consumers take it.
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
                .addCallAdapterFactory(new RefusalCallAdapterFactory(config instanceof BaseRetrofitConfig
                        && ((BaseRetrofitConfig) config).routeType.name().startsWith("VALMEDEX")))
                .addCallAdapterFactory(config.scheduler != null
                        ? RxJava2CallAdapterFactory.createWithScheduler(config.scheduler)
                        : RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Hands the RxJava adapter's Observable of a Response2 on with the server's refusals as errors. */
    private static final class RefusalCallAdapterFactory extends CallAdapter.Factory {
        private final boolean valmeDex;

        RefusalCallAdapterFactory(boolean valmeDex) {
            this.valmeDex = valmeDex;
        }

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)
                    || !Response2.class.isAssignableFrom(getRawType(getParameterUpperBound(0, (ParameterizedType) returnType)))) {
                return null;
            }
            // the replies with their HTTP response, which each Response2 keeps
            Type withRaw = TypeToken.getParameterized(Observable.class, TypeToken.getParameterized(retrofit2.Response.class,
                    getParameterUpperBound(0, (ParameterizedType) returnType)).getType()).getType();
            CallAdapter<Object, Observable<retrofit2.Response<Response2<?>>>> delegate =
                    (CallAdapter<Object, Observable<retrofit2.Response<Response2<?>>>>) retrofit.nextCallAdapter(this, withRaw, annotations);
            return new CallAdapter<Object, Observable<Response2<?>>>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Observable<Response2<?>> adapt(Call<Object> call) {
                    return delegate.adapt(call).map(reply -> {
                        if (!reply.isSuccessful()) {
                            throw new HttpException(reply);
                        }
                        Response2<?> response = reply.body();
                        response.rawResponse = reply.raw();
                        if (response.result != 1) {
                            String message = response.errorMessage != null ? response.errorMessage : "";
                            throw valmeDex ? new ValmeDexException(response, response.result, message, false)
                                    : new KwaiException(response, response.result, message);
                        }
                        return response;
                    });
                }
            };
        }
    }
}

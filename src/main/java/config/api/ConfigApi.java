/*
 * Declares a Retrofit endpoint that POSTs to the app-support configs path with its arguments sent
 * as URL query parameters from a map, and emits the wrapped JSON reply as an RxJava Observable.
 */
package config.api;

import java.util.Map;

import response.Response2;

import retrofit2.http.POST;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

import com.google.gson.JsonObject;

import kotlin.jvm.JvmSuppressWildcards;

import kotlin.Metadata;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface ConfigApi {
  @JvmSuppressWildcards
  @POST("/rest/zt/appsupport/configs")
  @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
  @NotNull Observable<Response2<JsonObject>> fetchConfigs(
          @QueryMap @NotNull Map<String, Object> map);
}

/*
 * Hook with the shape of an OkHttp interceptor: it receives the chain and must return a non-null
 * Response.
 */
package app.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public interface InterceptorHook {

    @NotNull
    Response intercept(@NotNull Interceptor.Chain chain) throws IOException;

}

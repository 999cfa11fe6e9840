/*
 * Interface around an ApiClient Config: withConfig maps one Config to another, getConfig supplies
 * one, createClient builds a client from one, and onResult and onError report an outcome to an
 * RxJava emitter, the error with a message.
 */
package app.core2;

import com.kwai.middleware.azeroth.network.ApiClient;
import com.kwai.middleware.azeroth.network.ApiClient.Config;

import kotlin.Metadata;
import io.reactivex.ObservableEmitter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public interface RequestLogger {

    @NotNull
    Config withConfig(@NotNull Config config);

    @NotNull
    Config getConfig();

    @NotNull
    ApiClient createClient(@NotNull Config config);

    <T> void onResult(@NotNull ObservableEmitter<T> emitter, @Nullable T result);

    <T> void onError(@NotNull ObservableEmitter<T> emitter, @Nullable Throwable error, @NotNull String message);
}

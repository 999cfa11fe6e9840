/*
 * Registers response adapters and OkHttp interceptors under a string type, and event callbacks
 * under an Integer id for getCallback to look up later; onInit is an optional hook that does
 * nothing by default.
 */
package app.config2;

import app.interceptor.ResponseAdapter;

import androidx.annotation.NonNull;

import okhttp3.Interceptor;

public interface RouterRegistry {
    void registerListener(String type, @NonNull ResponseAdapter listener);

    void addInterceptor(String type, @NonNull Interceptor response);

    default void onInit() {}

    void registerCallback(Integer id, @NonNull EventListener2 callback);

    EventListener2 getCallback(Integer id);
}

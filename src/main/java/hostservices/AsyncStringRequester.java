/*
 * Requests a string by a string argument and delivers the result to the callback.
 */
package hostservices;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface AsyncStringRequester {
    void requestString(@NotNull String str, @NotNull Function1<? super String, Unit> callback);
}

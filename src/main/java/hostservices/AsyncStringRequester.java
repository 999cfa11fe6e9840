package hostservices;

import org.jetbrains.annotations.NotNull;

import zh2.b2_2;

import yi2.l_2;

/**
 * Requests a string for the given argument and delivers the result through callback.
 */
public interface AsyncStringRequester {
    void requestString(@NotNull String str, @NotNull l_2<? super String, b2_2> callback);
}

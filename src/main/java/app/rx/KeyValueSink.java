/*
 * Contract for a sink that takes string key-value pairs through write or overwrite and exposes an
 * optional PagerState source.
 */
package app.rx;

import reactive.PagerState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyValueSink {
    @Nullable
    PagerState getSource();

    void write(@NotNull String key, @NotNull String value);
    void overwrite(@NotNull String key, @NotNull String value);
}

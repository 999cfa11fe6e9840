package app.config9;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pj.g_2;

/**
 * Read, swap and write access to stored values by string key.
 */
@kotlin.e_2
public interface KeyValueStore {
   @Nullable
   <T> T getValue(@NotNull String key, @NotNull Type type, @Nullable T defaultValue);

   @Nullable
   g_2 swapValue(@NotNull String key, @Nullable g_2 defaultValue);

   void setValue(@NotNull String key, @NotNull Inviter value);
}

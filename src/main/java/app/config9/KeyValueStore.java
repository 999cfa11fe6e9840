/*
 * Interface over entries addressed by string keys: a typed read that takes a fallback default, a
 * call that takes and returns a JsonElement, and registration of a SwitchChangeListener.
 */
package app.config9;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonElement;

@kotlin.Metadata
public interface KeyValueStore {
   @Nullable
   <T> T getValue(@NotNull String key, @NotNull Type type, @Nullable T defaultValue);

   @Nullable
   JsonElement swapValue(@NotNull String key, @Nullable JsonElement defaultValue);

   void setValue(@NotNull String key, @NotNull SwitchChangeListener listener);
}

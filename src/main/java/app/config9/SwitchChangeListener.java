/*
 * Callback that receives a switch's new JSON value, which may be null.
 */
package app.config9;

import org.jetbrains.annotations.Nullable;

public interface SwitchChangeListener {
    void onChanged(@Nullable com.google.gson.JsonElement value);
}

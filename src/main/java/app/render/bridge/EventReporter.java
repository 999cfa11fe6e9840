/*
 * Reports a named event with a JSON payload for a context; init takes a context, and
 * RenderRegistry keeps one instance.
 */
package app.render.bridge;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public abstract interface EventReporter
{
    public abstract void init(@NotNull Context context);

    public abstract void reportEvent(@NotNull Context context, @NotNull String event, @NotNull JSONObject json);
}

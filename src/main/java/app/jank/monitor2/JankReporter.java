/*
 * Contract for reporting jank events, and jank stack traces with their extras, for a list of
 * scenes, plus a check whether those scenes are enabled.
 */
package app.jank.monitor2;

import app.jank.JankEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public interface JankReporter {
    boolean isEnabledForScenes(@NotNull List<String> scenes);

    void reportJank(@NotNull List<String> scenes, @NotNull JankEvent jankEvent);

    void reportJankStack(@NotNull List<String> scenes, @NotNull JSONArray stackTrace, @NotNull JankExtra jankExtra);
}

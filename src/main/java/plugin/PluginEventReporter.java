/*
 * A set of void callbacks, each taking only a non-null name, one per lifecycle stage or outcome
 * such as created, started, paused or failed; implementations decide what each reports.
 */
package plugin;

import org.jetbrains.annotations.NotNull;

public interface PluginEventReporter {
    void onCreate(@NotNull String name);

    void onDestroy(@NotNull String name);

    void onError(@NotNull String name);

    void onFailure(@NotNull String name);

    void onLoad(@NotNull String name);

    void onPause(@NotNull String name);

    void onReady(@NotNull String name);

    void onResume(@NotNull String name);

    void onStart(@NotNull String name);

    void onStop(@NotNull String name);

    void onSuccess(@NotNull String name);
}

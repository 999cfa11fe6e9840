/*
 * Contract for a hybrid page bridge: it calls JavaScript functions with data maps, reports events,
 * answers feature checks, follows pause, resume and detach, and keeps PostMaskPresenter listeners.
 */
package app.hybrid;

import android.util.Size;

import java.util.Map;

import app.post.PostMaskPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HybridBridge {
    void addListener(@NotNull PostMaskPresenter listener);
    void callJs(@NotNull String jsFunction, @NotNull Map<String, ? extends Object> data);
    void onDetach();
    void onPause();
    void reportEvent(@NotNull String eventName, @NotNull String eventType, @NotNull Map<String, ? extends Object> data, @Nullable Size size, @Nullable String second);
    void onResume();
    boolean isSupported(@NotNull String feature);
    void removeListener(@NotNull PostMaskPresenter listener);
}

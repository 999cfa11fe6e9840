/*
 * Callback that is handed a non-null GifshowActivity.
 */
package app.activity.callback;

import com.velbeno.gifshow.activity.GifshowActivity;

import org.jetbrains.annotations.NotNull;

public interface ActivityCallback {
    void onActivity(@NotNull GifshowActivity activity);
}

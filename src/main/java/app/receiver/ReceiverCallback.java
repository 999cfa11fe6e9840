/*
 * Receiver callback taking an optional feed item component, a context, an int code and an optional
 * intent.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import feed.FeedItemComponent;

public interface ReceiverCallback {
    void onReceive(@Nullable FeedItemComponent instance, @NotNull Context context, int code, @Nullable Intent broadcast);
}

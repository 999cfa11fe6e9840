/*
 * Adapts the album's error callbacks to the app's exception logger. Only logError passes anything
 * on, forwarding tag, message and throwable unchanged; handleError and onException check that
 * their arguments are non-null and then return.
 */
package album.wrapper.config;

import android.content.Context;

import com.velbeno.gifshow.util.ExceptionLogger;

import org.jetbrains.annotations.NotNull;

import album2.AlbumErrorHandler;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumErrorReporter implements AlbumErrorHandler {
    @Override
    public void handleError(@NotNull Throwable throwable, @NotNull Context context) {
        // These checks throw at once if a caller passes null despite the annotations, before any
        // other work is done.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void logError(@NotNull String tag, @NotNull String msg, @NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ExceptionLogger.log(tag, msg, throwable);
    }

    @Override
    public void onException(@NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }
}

package album.wrapper.config;

import android.content.Context;

import com.velbeno.gifshow.util.ExceptionLogger;

import org.jetbrains.annotations.NotNull;

import album2.AlbumErrorHandler;

import zi2.l0_2;

/**
 * Only logError forwards anywhere, to ExceptionLogger. handleError and onException drop the
 * throwable.
 */
public final class AlbumErrorReporter implements AlbumErrorHandler {
    @Override
    public void handleError(@NotNull Throwable throwable, @NotNull Context context) {
        l0_2.p(throwable, "throwable");
        l0_2.p(context, "context");
    }

    @Override
    public void logError(@NotNull String tag, @NotNull String msg, @NotNull Throwable throwable) {
        l0_2.p(tag, "tag");
        l0_2.p(msg, "msg");
        l0_2.p(throwable, "throwable");
        ExceptionLogger.log(tag, msg, throwable);
    }

    @Override
    public void onException(@NotNull Throwable throwable) {
        l0_2.p(throwable, "throwable");
    }
}

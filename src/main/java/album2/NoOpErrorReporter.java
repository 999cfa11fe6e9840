/*
 * Accepts error logs, handled errors and exceptions, and discards them after Kotlin-style null
 * checks on each argument.
 */
package album2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpErrorReporter implements AlbumErrorHandler {
    @Override
    public void logError(@NotNull String tag, @NotNull String msg, @NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }

    @Override
    public void handleError(@NotNull Throwable data, @NotNull Context context) {
        // Here and in onException the check reports the name "throwable" instead of the real
        // parameter name, so a null is reported under that name.
        Intrinsics.checkNotNullParameter(data, "throwable");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onException(@NotNull Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "throwable");
    }

}

/*
 * Logging helpers: they prefix tags with "KJank-", build a per-window key string, and split long
 * messages so each Logger.d call gets a bounded piece.
 */
package app.jank.monitor;

import android.view.Window;

import logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class JankLog {
    @NotNull
    public static final String formatTag(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return Intrinsics.stringPlus("KJank-", tag);
    }

    @NotNull
    public static final String windowKey(@Nullable Window window, int identity) {
        // Uses the window's toString, or "NoWindow" when the window is null, followed by '_' and
        // the identity. For example, null and 42 give "NoWindow_42".
        StringBuilder sb = new StringBuilder();
        String windowName;

        if (window != null) {
            windowName = window.toString();
        } else windowName = null;

        if (windowName == null) windowName = "NoWindow";

        return sb.append(windowName).append('_').append(identity).toString();
    }

    /**
     * Logs the message in chunks of at most 3000 characters.
     */
    public static final void logLong(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        int length = msg.length();
        int maxLength = 3000;

        // Messages of 3000 characters or fewer skip chunking and are logged whole in the else
        // branch.
        if (length > maxLength) {
            // Index of the final chunk. For example, 7000 characters give 6999 / 3000 = 2, so the
            // chunks are 0-3000, 3000-6000 and 6000-7000.
            int lastChunk = (msg.length() - 1) / maxLength;
            if (lastChunk >= 0) {
                int index = 0;
                while (true) {
                    int next = index + 1;
                    int start = index * maxLength;
                    int end = maxLength * next;
                    // The last chunk takes the rest of the string, because end may pass its
                    // length.
                    if (end >= msg.length()) {
                        String substring = msg.substring(start);
                        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                        Logger.d(tag, substring);
                    } else {
                        String chunk = msg.substring(start, end);
                        Intrinsics.checkNotNullExpressionValue(chunk, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        Logger.d(tag, chunk);
                    }
                    // The loop stops after logging chunk lastChunk; while(true) has no other exit.
                    if (index != lastChunk) {
                        index = next;
                    } else {
                        return;
                    }
                }
            }
        } else {
            Logger.d(tag, msg);
            return;
        }
    }
}

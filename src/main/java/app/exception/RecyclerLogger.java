/*
 * Writes info logs under a tag of its own, defaulting to "recyclerLog", but only while LogOptFlag
 * is on.
 */
package app.exception;

import app.startup2.LogOptFlag;
import com.velbeno.utility.Log;

import org.jetbrains.annotations.NotNull;

/**
 * 封装一些log
 */
public final class RecyclerLogger {
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public final String tag;


    public RecyclerLogger() {
        this("recyclerLog");
    }

    public RecyclerLogger(@NotNull String tag) {
        this.tag = tag;
    }

    public final void log(@NotNull String msg) {
        // When the flag is 0 the message is dropped, though the caller has already built the
        // string.
        if (LogOptFlag.logOptFlag != 0) {
            Log.info(this.tag, msg);
        }

    }

    public static final class Companion {
        public Companion() {
        }
    }
}

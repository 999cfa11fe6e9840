/*
 * Implements Logger2 with a tag fixed at construction, empty by default. Each call rejects a null
 * tag, and debug and info pass null or blank messages by.
 */
package app.log6;

import app.startup2.LogOptFlag;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class TaggedLogger implements Logger2 {

    @NotNull
    public final String logTag;

    public TaggedLogger() {
        this("");
    }

    public TaggedLogger(@NotNull String logTag) {
        Intrinsics.checkNotNullParameter(logTag, "logTag");
        this.logTag = logTag;
    }

    @Override
    public void debug(@NotNull String tag, @Nullable String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Only reads the log flag; nothing is written.
        if (!(msg == null || StringsKt.isBlank(msg))) {
            int level = LogOptFlag.logOptFlag;
        }
    }

    @Override
    public void info(@NotNull String tag, @Nullable String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Null, empty or whitespace-only messages skip the flag read.
        if (!(msg == null || StringsKt.isBlank(msg))) {
            int level = LogOptFlag.logOptFlag;
        }
    }

    @Override
    public void report(@NotNull String tag, @Nullable String message) {
        // Only the tag is checked; the message may be null and is not read.
        Intrinsics.checkNotNullParameter(tag, "tag");
    }
}

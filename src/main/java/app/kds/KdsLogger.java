/*
 * Implements AppLogger. The tag-less overloads check their arguments and nothing more, except for
 * e and w, which pass the message on to their tagged forms.
 */
package app.kds;

import app.host.AppLogger;
import app.startup2.LogOptFlag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only the two-argument e and w write anything, and they forward under the fixed tag "KDS".
 */
public final class KdsLogger implements AppLogger {
    /**
     * Companion has no members; this field only holds one instance of it.
     */
    public static final Companion DEFAULT2 = new Companion(null);

    @Override
    public void e(@NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.e("KDS", msg, throwable);
    }

    @Override
    public void w(@NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.w("KDS", msg, throwable);
    }

    @Override
    public void wtf(@NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    @Override
    public void critical(@NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    @Override
    public void severe(@NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    /**
     * The tagged variants only check their arguments, so the tag-less e and w also write
     * nothing in the end.
     */
    @Override
    public void d(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        // Tag is checked before msg, so when both are null the error names tag.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        int flag = LogOptFlag.logOptFlag;
    }

    @Override
    public void e(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        int flag = LogOptFlag.logOptFlag;
    }

    @Override
    public void i(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        int flag = LogOptFlag.logOptFlag;
    }

    @Override
    public void v(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        int flag = LogOptFlag.logOptFlag;
    }

    @Override
    public void w(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        int flag = LogOptFlag.logOptFlag;
    }

    /**
     * Neither constructor keeps state; the DefaultConstructorMarker argument is ignored.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

/*
 * Kotlin suspend versions of the download methods as seen from Java. Each takes a Continuation as
 * its last argument and returns an Object, which is either the result or the coroutine-suspended
 * marker, following the Kotlin coroutine calling convention.
 */
package app.download;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendDownloader extends Downloader {

    @Nullable
    Object downloadSuspend(
            @NotNull String id,
            int currentVersion, @NotNull String path2,
            @NotNull String path,
            @Nullable String md5,
            @Nullable ProgressListener listener,
            @NotNull Continuation<? super Unit> continuation) throws Throwable;

    @Nullable
    Object downloadSuspendTo(
            @NotNull String id,
            int currentVersion, @NotNull String path2,
            @NotNull String path,
            @Nullable String md5,
            @Nullable ProgressListener listener,
            @NotNull Continuation<? super Unit> continuation) throws Throwable;

}

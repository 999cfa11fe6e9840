/*
 * DownloadListener with empty bodies, so subclasses override only the callbacks they need. The
 * completion and error methods still reject null arguments by throwing through Kotlin's Intrinsics
 * checks.
 */
package download2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class DownloadListenerAdapter implements DownloadListener {

    @Override
    public void onStart(int downloadId) {

    }

    @Override
    public void onProgress(int downloadId, long load, long total) {

    }

    @Override
    public void onCancel(int downloadId) {

    }

    @Override
    public void onComplete(int downloadId, @NotNull String destinationDir, @NotNull String fileName, @NotNull String targetFilePath) {
        // An override that does not call super skips these null checks.
        Intrinsics.checkNotNullParameter(destinationDir, "destinationDir");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(targetFilePath, "targetFilePath");
    }

    @Override
    public void onError(int downloadId, @NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

}

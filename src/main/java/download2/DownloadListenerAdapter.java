package download2;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

/**
 * Every callback is left empty, so a subclass overrides only the ones it needs.
 */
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
        l0_2.p(destinationDir, "destinationDir");
        l0_2.p(fileName, "fileName");
        l0_2.p(targetFilePath, "targetFilePath");
    }

    @Override
    public void onError(int downloadId, @NotNull Throwable e) {
        l0_2.p(e, "e");
    }

}

/*
 * Downloads one preload file into the directory from PreloadHandler.dirProvider when subscribed,
 * and reports the outcome on the emitter. On success it sets the item's filepath to the file's
 * absolute path, emits the item and completes. Every rejection or download failure ends in onError
 * with a YodaError code. Before downloading, it checks that the name stays inside the base
 * directory, creates missing parent directories and replaces any existing file with a new empty
 * one.
 */
package hybrid.preload;

import appconfig.AppConfigHolder;
import common.BooleanUtils;
import common.FileReader2;
import app.utils.LogUtil2;

import com.kwai.yoda.YodaError;

import download.DownloadListener;
import download.DownloadRequest;
import download.DownloadTask;
import download.EventLogger;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yoda.cache.PreloadFileItem;

public final class PreloadFileDownloader<T> implements ObservableOnSubscribe<T> {
    public final PreloadFileItem fileInfo;

    public PreloadFileDownloader(PreloadFileItem preloadFileItem) {
        this.fileInfo = preloadFileItem;
    }

    /**
     * Compares canonical paths so that .. segments and symlinks are resolved before the prefix
     * check. The added trailing separator keeps a sibling such as /data/preload2/a from passing as
     * inside /data/preload. An IOException from resolving the paths propagates out of subscribe.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    @Override
    public void subscribe(@NotNull ObservableEmitter emitter) throws IOException {
        boolean z;
        ObservableEmitter bitmapEmitter = emitter;
        Intrinsics.checkNotNullParameter(bitmapEmitter, "emitter");
        File file = new File(PreloadHandler.dirProvider.getPath(), this.fileInfo.name);
        File baseDir = new File(PreloadHandler.dirProvider.getPath(), "");
        // A name that escapes the base directory, such as ../other, is rejected with
        // PARAMETER_ERROR before anything is created. An empty name resolves to the base directory
        // itself, which lacks the trailing separator, so it is rejected too.
        if (!isInsideDir(baseDir, file)) {
            if (!bitmapEmitter.isDisposed()) {
                bitmapEmitter.onError(new YodaError("PARAMETER_ERROR", "The file name " + this.fileInfo.name + " is invalid", (Throwable) null));
            }
            return;
        }
        File it = file.getParentFile();
        // A missing parent directory is created; a null parent skips this step.
        if (!BooleanUtils.isTrue(it != null ? Boolean.valueOf(it.exists()) : null)) {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
        }
        // This runs before the url and downloader checks, so those failures still leave an empty
        // file at the path.
        if (file.exists()) {
            FileReader2.delete(file);
        }
        file.createNewFile();
        EventLogger downloader = AppConfigHolder.INSTANCE.getDownloader();
        if (this.fileInfo.url.length() != 0) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            if (!bitmapEmitter.isDisposed()) {
                bitmapEmitter.onError(new YodaError("PARAMETER_ERROR", "The download url is null or empty", (Throwable) null));
            }
        } else if (downloader == null) {
            if (!bitmapEmitter.isDisposed()) {
                bitmapEmitter.onError(new YodaError("STATE_ERROR", "The downloader hasn't init.", (Throwable) null));
            }
        } else {
            // The target is split into the parent directory with a trailing separator and the bare
            // name, for example /base/js/app.js becomes /base/js/ and app.js.
            DownloadRequest request = new DownloadRequest();
            request.setUrl(this.fileInfo.url);
            String parent = file.getParent();
            StringBuilder sb = new StringBuilder();
            sb.append(parent);
            sb.append(File.separator);
            String sb2 = sb.toString();
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "file.name");
            request.setFilePath(sb2, name);
            request.setTaskType("pre_download");
            request.setBizName("yoda_preload_file");
            request.setModule("com.kwai.middleware:yoda");
            // Each outcome sends one terminal event: cancel gives CANCEL, failure gives
            // ACTION_ERROR with the cause, and completion emits the item and completes. Start only
            // logs, and every emission is skipped once the subscriber has disposed.
            downloader.download(request, new DownloadListener() {
                @Override
                public void onCanceled(@NotNull DownloadTask task) {
                    Intrinsics.checkNotNullParameter(task, "task");
                    LogUtil2.logInfo("AppConfigHandler", "Download " + PreloadFileDownloader.this.fileInfo.name + " was canceled.");
                    Intrinsics.checkNotNullExpressionValue(bitmapEmitter, "emitter");
                    if (!bitmapEmitter.isDisposed()) {
                        bitmapEmitter.onError(new YodaError("CANCEL", "The download task " + PreloadFileDownloader.this.fileInfo.name + " canceled.", (Throwable) null));
                    }
                }

                @Override
                public void onCompleted(@NotNull DownloadTask task) {
                    Intrinsics.checkNotNullParameter(task, "task");
                    LogUtil2.logInfo("AppConfigHandler", "Download " + PreloadFileDownloader.this.fileInfo.name + " complete.");
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                    // The path is set before emitting so that PreloadRecordMapper stores it in the
                    // DAO. PreloadFileFilter later needs a nonempty filepath to treat the file as
                    // already stored.
                    PreloadFileDownloader.this.fileInfo.filepath = absolutePath;
                    Intrinsics.checkNotNullExpressionValue(bitmapEmitter, "emitter");
                    if (!bitmapEmitter.isDisposed()) {
                        bitmapEmitter.onNext(PreloadFileDownloader.this.fileInfo);
                        bitmapEmitter.onComplete();
                    }
                }

                @Override
                public void onStarted(@NotNull DownloadTask task) {
                    Intrinsics.checkNotNullParameter(task, "task");
                    LogUtil2.logInfo("AppConfigHandler", "Start to download " + PreloadFileDownloader.this.fileInfo.name + " file.");
                }

                @Override
                public void onFailed(@NotNull DownloadTask task, @Nullable Throwable e) {
                    Intrinsics.checkNotNullParameter(task, "task");
                    LogUtil2.logInfo("AppConfigHandler",
                            new StringBuilder().append("Download ").append(PreloadFileDownloader.this.fileInfo.name).append(" was failed - ")
                            .append(e != null ? e.getMessage() : null).append('.').toString());
                    Intrinsics.checkNotNullExpressionValue(bitmapEmitter, "emitter");
                    if (!bitmapEmitter.isDisposed()) {
                        // The cause may be null when the downloader reports none.
                        bitmapEmitter.onError(new YodaError("ACTION_ERROR", "The download task " + PreloadFileDownloader.this.fileInfo.name + " fail", e));
                    }
                }
            });
        }
    }
}

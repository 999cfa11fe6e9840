/*
 * Per subscription, re-encodes the source video into an mp4 in the cache directory and reports
 * through the emitter. It first emits an unfinished result naming the output file. It then builds
 * export options from the encode config and resizes them to the project. Next it creates the
 * ExportTask and registers a canceller for it. Finally it attaches VideoExportListener with the
 * emitter and output file, then runs the export. Any setup failure becomes an onError built by the
 * plugin.
 */
package app.encode;

import android.util.Pair;

import cp.CacheDirProvider;
import app.context.AppContextHolder;
import service.ServiceLocator;
import app.thumbnail2.ThumbnailGenerator2;
import app.video.VideoEncodeConfig;

import com.kwai.video.editorsdk2.ExportTask;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.minecraft.model.EditorSdk2UtilsV2;
import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.velbeno.gifshow.encode.plugin.CompressAndEncodePluginImpl;
import com.velbeno.gifshow.encode.plugin.VideoExportListener;

import io.reactivex.ObservableOnSubscribe;

import java.io.File;

import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Cancellable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEncodeTask<T> implements ObservableOnSubscribe {

    public final String sourceFilePath;
    public final VideoEncodeConfig encodeConfig;

    @Override
    public final void subscribe( ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        CompressAndEncodePluginImpl plugin = CompressAndEncodePluginImpl.INSTANCE;
        String sourcePath = this.sourceFilePath;
        VideoEncodeConfig encodeConfig = this.encodeConfig;
        plugin.getClass();
        // If already disposed, nothing is emitted and no export is created.
        if (!emitter.isDisposed()) {
            // The name comes from String.hashCode, so the same source path always maps to the same
            // file; a hash of -12345 gives "-12345.mp4".
            File outputFile = new File(((CacheDirProvider) ServiceLocator.get(-1504323719)).getCacheDir(), sourcePath.hashCode() + ".mp4");
            // This progress 0, unfinished result lets subscribers learn the output path before the
            // export finishes.
            ThumbnailGenerator2.ThumbnailResult progressResult = new ThumbnailGenerator2.ThumbnailResult(outputFile, 0.0f, false);
            emitter.onNext(progressResult);
            ExportTask exportTask;
            try {
                EditorSdk2.ExportOptions nativeOptions = plugin.createExportOptions(encodeConfig);
                EditorSdk2V2.VideoEditorProject videoEditorProject = EditorSdk2UtilsV2.createProjectWithFile(sourcePath);
                // The requested width and height are replaced by the size getExportSize derives
                // from the project and those requested dimensions.
                Pair exportSize = EditorSdk2UtilsV2.getExportSize(videoEditorProject, nativeOptions.width(), nativeOptions.height());
                nativeOptions.setWidth(((Number) exportSize.first).intValue());
                nativeOptions.setHeight(((Number) exportSize.second).intValue());
                String absolutePath = outputFile.getAbsolutePath();
                exportTask = new ExportTask(AppContextHolder.getContext(), videoEditorProject, absolutePath, nativeOptions, 0L, false);
            } catch (Throwable posterError) {
                emitter.onError(plugin.createException(posterError.getLocalizedMessage()));
                return;
            }
            Cancellable cancellable = new ExportTaskCanceller(exportTask);
            // Registered before run so that disposing during the export cancels it; if the emitter
            // is already disposed, RxJava cancels it at once.
            emitter.setCancellable(cancellable);
            exportTask.setExportEventListener(new VideoExportListener(emitter, outputFile));
            // Disposal is rechecked after the slow setup; a disposed subscription releases the
            // task instead of running it.
            if (emitter.isDisposed()) {
                exportTask.release();
            } else {
                exportTask.run();
            }
        }
    }

    public VideoEncodeTask(String sourceFilePath, VideoEncodeConfig encodeConfig) {
        this.sourceFilePath = sourceFilePath;
        this.encodeConfig = encodeConfig;
    }
}

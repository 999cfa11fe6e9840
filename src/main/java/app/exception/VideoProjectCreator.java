/*
 * RxJava source that builds a video editor project from a file path and emits it once, then
 * completes. Any build error is logged and turned into an error signal, and no project is emitted.
 */
package app.exception;

import com.kwai.video.norsatra2.NorsaTra2Utils;
import com.kwai.video.minecraft.model.EditorSdk2UtilsV2;
import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.kwai.video.minecraft.model.nano.Minecraft;
import com.velbeno.utility.KLogger;

import io.reactivex.ObservableOnSubscribe;

public final class VideoProjectCreator<T>
        implements ObservableOnSubscribe {
    public final String path;

    public VideoProjectCreator(String path) {
        this.path = path;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        String path = this.path;
        EditorSdk2V2.VideoEditorProject createVideoEditorProjectAsync = null;
        try {
            EditorSdk2V2.VideoEditorProject createProjectWithFile = EditorSdk2UtilsV2.createProjectWithFile(path);
            // Margin and padding share one opaque, near-black colour with each channel at 0.07 of
            // full.
            Minecraft.Color createRGBAColor = NorsaTra2Utils.createRGBAColor(0.07f, 0.07f, 0.07f, 1.0f);
            createProjectWithFile.setMarginColor(createRGBAColor);
            createProjectWithFile.setPaddingColor(createRGBAColor);
            createVideoEditorProjectAsync = createProjectWithFile;
        } catch (Throwable e) {
            KLogger.error("LivephotoUtil", "createVideoEditorProject ERROR: " + e);
        }
        // Any failure, including a null project that makes the colour setters throw, ends here as
        // a generic Exception. The original throwable reaches only the log.
        if (createVideoEditorProjectAsync != null) {
            emitter.onNext(createVideoEditorProjectAsync);
            emitter.onComplete();
            return;
        }
        emitter.onError(new Exception("createVideoEditorProjectAsync FAILED"));
    }
}

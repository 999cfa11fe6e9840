/*
 * Runs a media3 Transformer export that drops the video track of the input and writes its audio as
 * AAC to the output path, reporting the outcome through the RxJava emitter. Success or an export
 * error arrives later through TranscodeListener, while an exception thrown by start is reported at
 * once. Each of these paths emits one Boolean and then completes. AudioExtractTask subscribes to
 * it on the Android main thread.
 */
package app.valmedex.audio;

import androidx.media3.transformer.Transformer;
import androidx.media3.transformer.EditedMediaItem;

import app.context.AppContextHolder;

import com.kwai.robust.PatchProxy;

import androidx.media3.common.MediaItem;

import io.reactivex.ObservableEmitter;

public final class AacTranscodeEmitter<T> implements io.reactivex.ObservableOnSubscribe<Boolean> {
    public final String $inputPath;
    public final String $outputPath;

    public AacTranscodeEmitter(String inputPath, String outputPath) {
        this.$inputPath = inputPath;
        this.$outputPath = outputPath;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        // If PatchProxy claims the call, the export is skipped and nothing is emitted from here.
        if (PatchProxy.applyVoidOneRefs(emitter, this, AacTranscodeEmitter.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "emitter");
        EditedMediaItem.Builder itemBuilder = new EditedMediaItem.Builder(MediaItem.fromUri(this.$inputPath));
        itemBuilder.setRemoveVideo(true);
        EditedMediaItem editedItem = itemBuilder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editedItem, "build(...)");
        Transformer.Builder transformerBuilder = new Transformer.Builder(AppContextHolder.getContext());
        transformerBuilder.setAudioMimeType("audio/mp4a-latm");
        Transformer transformer = transformerBuilder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(transformer, "build(...)");
        try {
            transformer.start(editedItem, this.$outputPath);
            transformer.addListener(new TranscodeListener(emitter));
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onNext(Boolean.FALSE);
            emitter.onComplete();
        }
        // Disposing the subscription runs this no-op, so disposal does not stop an export that has
        // already started.
        emitter.setCancellable(NoOpCancellable.INSTANCE);
    }
}

package app.valmedex.audio;

import androidx.media3.transformer.l0_2;
import androidx.media3.transformer.s_2;

import app.context.AppContextHolder;

import com.kwai.robust.PatchProxy;

import h4.p_2;

import mh2.v_2;

/**
 * Starts an export of the input as AAC audio to the output path and emits one Boolean for the
 * outcome.
 */
public final class AacTranscodeEmitter<T> implements io.reactivex.g_2<Boolean> {
    public final String $inputPath;
    public final String $outputPath;

    public AacTranscodeEmitter(String inputPath, String outputPath) {
        this.$inputPath = inputPath;
        this.$outputPath = outputPath;
    }

    @Override
    public final void a(v_2<Boolean> emitter) {
        if (PatchProxy.applyVoidOneRefs(emitter, this, AacTranscodeEmitter.class, "1")) {
            return;
        }
        zi2.l0_2.p(emitter, "emitter");
        s_2.b_2 itemBuilder = new s_2.b_2(p_2.c(this.$inputPath));
        itemBuilder.f(true);
        s_2 editedItem = itemBuilder.a();
        zi2.l0_2.o(editedItem, "build(...)");
        l0_2.c_2 transformerBuilder = new l0_2.c_2(AppContextHolder.getContext());
        transformerBuilder.c("audio/mp4a-latm");
        l0_2 transformer = transformerBuilder.a();
        zi2.l0_2.o(transformer, "build(...)");
        try {
            transformer.s(editedItem, this.$outputPath);
            transformer.c(new TranscodeListener(emitter));
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onNext(Boolean.FALSE);
            emitter.onComplete();
        }
        // Cancelling the subscription does not stop a running export.
        emitter.setCancellable(NoOpCancellable.INSTANCE);
    }
}

/*
 * Feeds the outcome of a media3 Transformer export into the RxJava emitter created by
 * AacTranscodeEmitter. A finished export emits true and a failed one emits false, and both then
 * complete the stream. Failure is therefore a value, not an onError signal, and M4aBrandFlatMapper
 * downstream decides what a false result means.
 */
package app.valmedex.audio;

import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.ExportResult;
import androidx.media3.transformer.Composition;
import androidx.media3.transformer.Transformer;

import com.kwai.robust.PatchProxy;

import io.reactivex.ObservableEmitter;

public final class TranscodeListener implements Transformer.Listener {
    public final ObservableEmitter<Boolean> $emitter;

    public TranscodeListener(ObservableEmitter<Boolean> emitter) {
        this.$emitter = emitter;
    }

    @Override
    public void onCompleted(Composition composition, ExportResult exportResult) {
        if (PatchProxy.applyVoidTwoRefs(composition, exportResult, this, TranscodeListener.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composition, "composition");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exportResult, "exportResult");
        Transformer.Listener.super.onCompleted(composition, exportResult);
        // The value must come before completion, because the flatMap in AudioExtractTask needs it
        // to start the brand rewrite.
        this.$emitter.onNext(Boolean.TRUE);
        this.$emitter.onComplete();
    }

    @Override
    public void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
        if (PatchProxy.applyVoidThreeRefs(composition, exportResult, exportException, this, TranscodeListener.class, "2")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composition, "composition");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exportResult, "exportResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exportException, "exportException");
        Transformer.Listener.super.onError(composition, exportResult, exportException);
        // The export exception is not passed on, so subscribers only learn that the export failed.
        this.$emitter.onNext(Boolean.FALSE);
        this.$emitter.onComplete();
    }
}

package app.valmedex.audio;

import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.a0_2;
import androidx.media3.transformer.k_2;
import androidx.media3.transformer.l0_2;

import com.kwai.robust.PatchProxy;

import mh2.v_2;

/**
 * Emits true on completion or false on error, each followed by completion, so every callback emits
 * one value then completes.
 */
public final class TranscodeListener implements l0_2.e_2 {
    public final v_2<Boolean> $emitter;

    public TranscodeListener(v_2<Boolean> emitter) {
        this.$emitter = emitter;
    }

    @Override
    public void c(k_2 composition, a0_2 exportResult) {
        if (PatchProxy.applyVoidTwoRefs(composition, exportResult, this, TranscodeListener.class, "1")) {
            return;
        }
        zi2.l0_2.p(composition, "composition");
        zi2.l0_2.p(exportResult, "exportResult");
        l0_2.e_2.super.c(composition, exportResult);
        this.$emitter.onNext(Boolean.TRUE);
        this.$emitter.onComplete();
    }

    @Override
    public void f(k_2 composition, a0_2 exportResult, ExportException exportException) {
        if (PatchProxy.applyVoidThreeRefs(composition, exportResult, exportException, this, TranscodeListener.class, "2")) {
            return;
        }
        zi2.l0_2.p(composition, "composition");
        zi2.l0_2.p(exportResult, "exportResult");
        zi2.l0_2.p(exportException, "exportException");
        l0_2.e_2.super.f(composition, exportResult, exportException);
        // The error itself is dropped; downstream only sees false.
        this.$emitter.onNext(Boolean.FALSE);
        this.$emitter.onComplete();
    }
}

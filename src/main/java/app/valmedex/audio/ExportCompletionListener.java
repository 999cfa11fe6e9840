package app.valmedex.audio;

import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.a0_2;
import androidx.media3.transformer.k_2;
import androidx.media3.transformer.l0_2;

import com.kwai.robust.PatchProxy;

import ji2.d_2;

import zh2.u0_2;

/**
 * Bridges an export to a suspended coroutine: it resumes with true on completion and false on
 * error.
 */
public final class ExportCompletionListener implements l0_2.e_2 {
    public final d_2<Boolean> $continuation;

    public ExportCompletionListener(d_2<? super Boolean> continuation) {
        this.$continuation = (d_2<Boolean>) continuation;
    }

    @Override
    public void c(k_2 composition, a0_2 exportResult) {
        if (PatchProxy.applyVoidTwoRefs(composition, exportResult, this, ExportCompletionListener.class, "1")) {
            return;
        }
        zi2.l0_2.p(composition, "composition");
        zi2.l0_2.p(exportResult, "exportResult");
        // The interface's default handling runs before the continuation resumes.
        l0_2.e_2.super.c(composition, exportResult);
        this.$continuation.resumeWith(u0_2.constructor_impl(Boolean.TRUE));
    }

    @Override
    public void f(k_2 composition, a0_2 exportResult, ExportException exportException) {
        if (PatchProxy.applyVoidThreeRefs(composition, exportResult, exportException, this, ExportCompletionListener.class, "2")) {
            return;
        }
        zi2.l0_2.p(composition, "composition");
        zi2.l0_2.p(exportResult, "exportResult");
        zi2.l0_2.p(exportException, "exportException");
        l0_2.e_2.super.f(composition, exportResult, exportException);
        // The exception is not passed on; the caller only learns that the export failed.
        this.$continuation.resumeWith(u0_2.constructor_impl(Boolean.FALSE));
    }
}

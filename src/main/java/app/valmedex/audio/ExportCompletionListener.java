/*
 * Bridges a media3 Transformer export to a Kotlin coroutine continuation, resuming it with true
 * when the export completes and false when it fails. Unlike TranscodeListener, which feeds an
 * RxJava emitter, this listener serves a suspending caller.
 */
package app.valmedex.audio;

import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.ExportResult;
import androidx.media3.transformer.Composition;
import androidx.media3.transformer.Transformer;

import com.kwai.robust.PatchProxy;

import kotlin.coroutines.Continuation;

import kotlin.Result;

public final class ExportCompletionListener implements Transformer.Listener {
    public final Continuation<Boolean> $continuation;

    public ExportCompletionListener(Continuation<? super Boolean> continuation) {
        // The cast narrows the wildcard so resumeWith can take a Boolean, and the listener only
        // ever passes Boolean values.
        this.$continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public void onCompleted(Composition composition, ExportResult exportResult) {
        if (PatchProxy.applyVoidTwoRefs(composition, exportResult, this, ExportCompletionListener.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composition, "composition");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exportResult, "exportResult");
        Transformer.Listener.super.onCompleted(composition, exportResult);
        // resumeWith receives the raw Boolean, which Kotlin's Result treats as a success value, so
        // the suspended caller gets true back.
        this.$continuation.resumeWith(Boolean.TRUE);
    }

    @Override
    public void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
        if (PatchProxy.applyVoidThreeRefs(composition, exportResult, exportException, this, ExportCompletionListener.class, "2")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composition, "composition");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exportResult, "exportResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exportException, "exportException");
        Transformer.Listener.super.onError(composition, exportResult, exportException);
        // An export error resumes normally with false rather than with an exception, so the caller
        // sees failure as a value.
        this.$continuation.resumeWith(Boolean.FALSE);
    }
}

/*
 * Handles a failed mask upload: it shows an error toast for the throwable, resumes the waiting
 * coroutine with an empty string so the caller gets no URL, and deletes the exported mask file.
 */
package app.valmedex.refer;

import com.kwai.robust.PatchProxy;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import app.valmedex.ValmeDexErrorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import io.reactivex.functions.Consumer;

public final class MaskUploadErrorConsumer<T> implements Consumer {
    public final CancellableContinuation<String> continuation;
    public final File maskFile;

    public MaskUploadErrorConsumer(CancellableContinuation<? super String> continuation, File maskFile) {
        this.continuation = (CancellableContinuation<String>) continuation;
        this.maskFile = maskFile;
    }

    @Override // rxfunctions.Consumer
    public final void accept(Object o) {
        Throwable th2 = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(th2, this, MaskUploadErrorConsumer.class, "1")) {
            return;
        }
        // checkNotNull throws on a null error before any toast is shown or the continuation
        // resumes.
        Intrinsics.checkNotNull(th2);
        ValmeDexErrorKt.showErrorToast(th2);
        Continuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // An empty string is the same result the export-failure path gives, so callers treat an
        // empty string as failure.
        continuation.resumeWith("");
        // As on success, the upload has finished, so the mask file is removed from disk now.
        this.maskFile.delete();
    }
}

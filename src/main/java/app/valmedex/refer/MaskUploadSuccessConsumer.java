/*
 * Completes a mask upload: it resumes the waiting coroutine with the URL from the upload response
 * and then deletes the local mask file.
 */
package app.valmedex.refer;

import com.kwai.robust.PatchProxy;

import java.io.File;

import valmedex.model.UploadFileData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Result;
import io.reactivex.functions.Consumer;

public final class MaskUploadSuccessConsumer<T> implements Consumer {
    public final CancellableContinuation<String> continuation;
    public final File maskFile;

    public MaskUploadSuccessConsumer(CancellableContinuation<? super String> continuation, File maskFile) {
        this.continuation = (CancellableContinuation<String>) continuation;
        this.maskFile = maskFile;
    }

    @Override // rxfunctions.Consumer
    public final void accept(Object o) {
        // A null response throws when getUrl is called, before the continuation resumes or the
        // file is removed.
        UploadFileData uploadFileData = (UploadFileData) o;
        if (PatchProxy.applyVoidOneRefs(uploadFileData, this, MaskUploadSuccessConsumer.class, "1")) {
            return;
        }
        Continuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // The URL becomes the value that uploadMaskImage returns to its suspended caller.
        continuation.resumeWith(uploadFileData.getUrl());
        // The upload has finished, so the mask file is removed from disk now.
        this.maskFile.delete();
    }
}

/*
 * Bridges KSUploaderKit upload events into an RxJava emitter. onUploadFinished stores the file
 * token in the shared ref. A later successful onComplete emits that ref's value, and a failed one
 * emits UploadFailedException. If onUploadFinished has not run first, the ref's earlier value is
 * emitted instead, which is the empty string set by ValmeDexUploadFileUtil$UploadOnSubscribe.
 * onProgress forwards scaled progress to an optional ValueEvent.
 */
package com.velbeno.gifshow.valmedex.net;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.kwai.robust.PatchProxy;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;
import com.kwai.video.ksuploaderkit.KSUploaderKitEventListener;
import com.kwai.video.ksuploaderkit.UploadResponse;

import progress.ValueEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.ObservableEmitter;

public final class UploaderListener implements KSUploaderKitEventListener {
    public final ObservableEmitter<String> emitter;
    /**
     * Shared with the creator. It is written in onUploadFinished and read in onComplete.
     */
    public final Ref.ObjectRef<String> fileTokenRef;
    public final ValueEvent progressCallback;

    public UploaderListener(ValueEvent valueEvent, Ref.ObjectRef<String> object, ObservableEmitter<String> titleViewModel) {
        this.progressCallback = valueEvent;
        this.fileTokenRef = object;
        this.emitter = titleViewModel;
    }

    @Override
    public void onComplete(KSUploaderKitCommon.Status status, int errorCode, String message) {
        if (PatchProxy.applyVoidObjectIntObject(UploaderListener.class, "3", this, status, errorCode, message)) {
            return;
        }
        Intrinsics.checkNotNullParameter(status, "status");
        if (status != KSUploaderKitCommon.Status.Success) {
            // The exception text is the status and the error code joined by a space. The message
            // argument is not included.
            this.emitter.onError(new ValmeDexUploadFileUtil.UploadFailedException(status + " " + errorCode));
        } else {
            this.emitter.onNext(this.fileTokenRef.element);
        }
        // This also runs after onError. An ObservableEmitter ignores terminal events after the
        // first one, so it has no effect on the failure path.
        this.emitter.onComplete();
    }

    @Override
    public void onProgress(double v) {
        if (PatchProxy.applyVoidDouble(UploaderListener.class, "1", this, v)) {
            return;
        }
        // Upload progress is scaled to 0..98
        int progress = (int) (v * 98.0d);
        ValueEvent valueEvent = this.progressCallback;
        if (valueEvent != null) {
            valueEvent.notifyProgress(progress, 100, "");
        }
    }

    @Override
    public void onStateChanged(KSUploaderKitCommon.Status status) {
    }

    @Override
    public void onUploadFinished(KSUploaderCloseReason reason, UploadResponse uploadResponse) {
        if (PatchProxy.applyVoidTwoRefs(reason, uploadResponse, this, UploaderListener.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(uploadResponse, "response");
        Ref.ObjectRef<String> objectRef = this.fileTokenRef;
        String fileToken = uploadResponse.fileToken();
        Intrinsics.checkNotNullExpressionValue(fileToken, "fileToken(...)");
        objectRef.element = fileToken;
    }
}

/*
 * Bridges uploader callbacks to an Rx emitter: onUploadFinished stores the file token in a shared
 * ref, and onComplete then emits that token or an error. UploadObservable creates the ref with an
 * empty string, so the emitted token is only correct if onUploadFinished runs before onComplete.
 * State changes are ignored.
 */
package com.velbeno.gifshow.valmedex.net;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;
import com.kwai.video.ksuploaderkit.KSUploaderKitEventListener;
import com.kwai.video.ksuploaderkit.UploadResponse;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;

public final class UploadEventListener implements KSUploaderKitEventListener {
    public final Ref.ObjectRef<String> tokenRef;
    public final ObservableEmitter<String> emitter;

    public UploadEventListener(Ref.ObjectRef<String> objectRef, ObservableEmitter<String> emitter) {
        this.tokenRef = objectRef;
        this.emitter = emitter;
    }

    @Override // com.kwai.video.ksuploaderkit.KSUploaderKitEventListener
    public void onStateChanged(KSUploaderKitCommon.Status status) {
    }

    @Override // com.kwai.video.ksuploaderkit.KSUploaderKitEventListener
    public void onProgress(double value) {
        // Progress is only printed to standard output; nothing is emitted for it.
        System.out.println("upload skit " + value);
    }

    @Override // com.kwai.video.ksuploaderkit.KSUploaderKitEventListener
    public void onUploadFinished(KSUploaderCloseReason closeReason, UploadResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Ref.ObjectRef<String> objectRef = this.tokenRef;
        String fileToken = response.fileToken();
        Intrinsics.checkNotNullExpressionValue(fileToken, "fileToken(...)");
        objectRef.element = fileToken;
    }

    @Override // com.kwai.video.ksuploaderkit.KSUploaderKitEventListener
    public void onComplete(KSUploaderKitCommon.Status status, int code, String message) {
        Intrinsics.checkNotNullParameter(status, "status");
        if (status != KSUploaderKitCommon.Status.Success) {
            // The error message is the status and the numeric code joined by a space; the message
            // argument is not included.
            this.emitter.onError(new ValmeDexUploadFileUtil.UploadFailedException(status + " " + code));
        } else {
            this.emitter.onNext(this.tokenRef.element);
        }
        // Called on both branches. After onError the emitter is already terminated, so this only
        // ends the stream after a successful onNext.
        this.emitter.onComplete();
    }
}

package com.velbeno.gifshow.valmedex.net;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;
import com.kwai.video.ksuploaderkit.KSUploaderKitEventListener;
import com.kwai.video.ksuploaderkit.UploadResponse;

import h12.k1_2;
import h12.l0_2;

import vz1.b0_2;

/**
 * Bridges uploader callbacks to an emitter. The file token arrives in onUploadFinished and is
 * emitted from onComplete.
 */
public final class UploadEventListener implements KSUploaderKitEventListener {
    public final k1_2.h_2<String> tokenRef;
    public final b0_2<String> emitter;

    public UploadEventListener(k1_2.h_2<String> objectRef, b0_2<String> emitter) {
        this.tokenRef = objectRef;
        this.emitter = emitter;
    }

    @Override // com.kwai.video.ksuploaderkit.KSUploaderKitEventListener
    public void onStateChanged(KSUploaderKitCommon.Status status) {
    }

    /**
     * Progress is only printed to standard output; nothing is forwarded to the emitter.
     */
    @Override // com.kwai.video.ksuploaderkit.KSUploaderKitEventListener
    public void onProgress(double value) {
        System.out.println("upload skit " + value);
    }

    /**
     * Stores the token in the shared ref instead of emitting it; onComplete reads it later.
     */
    @Override // com.kwai.video.ksuploaderkit.KSUploaderKitEventListener
    public void onUploadFinished(KSUploaderCloseReason closeReason, UploadResponse response) {
        l0_2.p(response, "response");
        k1_2.h_2<String> objectRef = this.tokenRef;
        String fileToken = response.fileToken();
        l0_2.o(fileToken, "fileToken(...)");
        objectRef.element = fileToken;
    }

    /**
     * On Success the stored token is emitted, so onUploadFinished must run first, or the ref's
     * initial value goes out instead. Any other status fails with the status and the code.
     */
    @Override // com.kwai.video.ksuploaderkit.KSUploaderKitEventListener
    public void onComplete(KSUploaderKitCommon.Status status, int code, String message) {
        l0_2.p(status, "status");
        if (status != KSUploaderKitCommon.Status.Success) {
            this.emitter.onError(new ValmeDexUploadFileUtil.UploadFailedException(status + " " + code));
        } else {
            this.emitter.onNext(this.tokenRef.element);
        }
        this.emitter.onComplete();
    }
}

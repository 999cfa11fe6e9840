package com.velbeno.gifshow.valmedex.net;

import a02.k1_2;
import a02.l0_2;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;
import com.kwai.video.ksuploaderkit.KSUploaderKitEventListener;
import com.kwai.video.ksuploaderkit.UploadResponse;

import qy1.b0_2;

/**
 * Bridges uploader kit callbacks to the emitter. It stores the file token when the upload
 * finishes, then emits it or an error on completion.
 */
public final class UploadListener implements KSUploaderKitEventListener {

    public final b0_2<String> emitter;

    public final k1_2.h_2<String> result;

    public UploadListener(k1_2.h_2<String> result, b0_2<String> emitter) {
        this.result = result;
        this.emitter = emitter;
    }

    @Override
    public void onProgress(double progress) {
        System.out.println("upload skit " + progress);
    }

    @Override
    public void onUploadFinished(KSUploaderCloseReason reason, UploadResponse response) {
        // Only records the token; nothing reaches the emitter until onComplete.
        l0_2.p(response, "response");
        k1_2.h_2<String> objectRef = this.result;
        String fileToken = response.fileToken();
        l0_2.o(fileToken, "response.fileToken()");
        objectRef.element = fileToken;
    }

    @Override
    public void onComplete(KSUploaderKitCommon.Status status, int ret, String responseInfo) {
        l0_2.p(status, "status");
        // Any status other than Success fails the stream with a message of the status, a space,
        // then ret.
        if (status != KSUploaderKitCommon.Status.Success) {
            this.emitter.onError(new ValmeDexUploadFileUtil.UploadFailedException(status + " " + ret));
        } else {
            // If onUploadFinished never ran, this emits the holder's initial value set by
            // UploadOnSubscribe.
            this.emitter.onNext(this.result.element);
        }
        this.emitter.onComplete();
    }

    @Override
    public void onStateChanged(KSUploaderKitCommon.Status status) {
        // Do nothing
    }
}

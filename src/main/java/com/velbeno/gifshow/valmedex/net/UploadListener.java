/*
 * Bridges the uploader kit's callbacks to an RxJava emitter. onUploadFinished stores the file
 * token in the shared result holder, and onComplete then emits that token or an error and
 * completes the stream.
 */
package com.velbeno.gifshow.valmedex.net;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;
import com.kwai.video.ksuploaderkit.KSUploaderKitEventListener;
import com.kwai.video.ksuploaderkit.UploadResponse;

import io.reactivex.ObservableEmitter;

public final class UploadListener implements KSUploaderKitEventListener {

    public final ObservableEmitter<String> emitter;

    /**
     * This holder is shared with UploadOnSubscribe, which fills it with an empty string, so a
     * Success with no earlier onUploadFinished emits "".
     */
    public final Ref.ObjectRef<String> result;

    public UploadListener(Ref.ObjectRef<String> result, ObservableEmitter<String> emitter) {
        this.result = result;
        this.emitter = emitter;
    }

    @Override
    public void onProgress(double progress) {
        System.out.println("upload skit " + progress);
    }

    @Override
    public void onUploadFinished(KSUploaderCloseReason reason, UploadResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Ref.ObjectRef<String> objectRef = this.result;
        // Each call overwrites the previous token, so the emitted token is the one stored last.
        String fileToken = response.fileToken();
        Intrinsics.checkNotNullExpressionValue(fileToken, "response.fileToken()");
        objectRef.element = fileToken;
    }

    @Override
    public void onComplete(KSUploaderKitCommon.Status status, int ret, String responseInfo) {
        Intrinsics.checkNotNullParameter(status, "status");
        if (status != KSUploaderKitCommon.Status.Success) {
            // The message is the status name, a space and the ret code.
            this.emitter.onError(new ValmeDexUploadFileUtil.UploadFailedException(status + " " + ret));
        } else {
            this.emitter.onNext(this.result.element);
        }
        // This runs after both branches. After onError the emitter is already terminated, so
        // RxJava drops this call.
        this.emitter.onComplete();
    }

    @Override
    public void onStateChanged(KSUploaderKitCommon.Status status) {
        // Do nothing
    }
}

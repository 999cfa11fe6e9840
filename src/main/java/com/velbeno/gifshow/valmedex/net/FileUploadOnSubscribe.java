/*
 * Wraps a file upload as an Observable source. On each subscription it creates a listener bound to
 * the emitter and maps the app's media type to the uploader kit's type. It then asks UploadApi for
 * a token named after the file's last path segment. UploadAction receives the token result on the
 * io scheduler, and UploadErrorConsumer sends failures to the same listener. The token
 * subscription becomes the emitter's disposable, so disposing downstream cancels it.
 */
package com.velbeno.gifshow.valmedex.net;

import kotlin.text.StringsKt;

import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import upload.UploadAction;
import upload.UploadApi;
import upload.UploadErrorConsumer;

public final class FileUploadOnSubscribe<T> implements ObservableOnSubscribe<String> {
    public final String filePath;
    public final ValmeDexUploadFileUtil.UploadMediaType mediaType;

    public FileUploadOnSubscribe(String filePath, ValmeDexUploadFileUtil.UploadMediaType mediaType) {
        this.filePath = filePath;
        this.mediaType = mediaType;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Passed by reference to UploadEventListener and created fresh for each subscription, so
        // separate subscriptions never share this value.
        Ref.ObjectRef<String> fileToken = new Ref.ObjectRef<>();
        fileToken.element = "";
        UploadEventListener listener = new UploadEventListener(fileToken, emitter);
        KSUploaderKitCommon.MediaType uploaderMediaType;
        switch (mediaType) {
            case Video:
                uploaderMediaType = KSUploaderKitCommon.MediaType.Video;
                break;
            case Image:
                uploaderMediaType = KSUploaderKitCommon.MediaType.Image;
                break;
            case VideoWithCover:
                uploaderMediaType = KSUploaderKitCommon.MediaType.VideoWithCover;
                break;
            case File:
                uploaderMediaType = KSUploaderKitCommon.MediaType.File;
                break;
            // Any UploadMediaType value not matched above maps to Unknown instead of failing.
            default:
                uploaderMediaType = KSUploaderKitCommon.MediaType.Unknown;
                break;
        }
        // filePath is first checked here, after the listener is built, so a null path throws
        // before any token request.
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(uploaderMediaType, "mediaType");
        // Requests the upload token for the last path segment, then starts the upload
        emitter.setDisposable(UploadApi.getInstance().getUploadToken((String) CollectionsKt.last(StringsKt.split(filePath, new String[]{"/"}, false, 0)))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(new UploadAction(filePath, listener, uploaderMediaType), new UploadErrorConsumer(listener)));
    }

}

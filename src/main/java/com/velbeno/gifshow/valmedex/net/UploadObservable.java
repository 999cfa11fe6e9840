/*
 * Runs one upload per subscription: it first asks the upload service for a token, then starts the
 * uploader with the file path, a listener and a media type, and the listener emits the resulting
 * file token. Each subscribe makes a fresh token ref and listener, so subscribers never share
 * results. The token request's disposable is handed to the emitter, so disposing the subscriber
 * disposes that request.
 */
package com.velbeno.gifshow.valmedex.net;

import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.valmedex.upload.ValmeDexUploadApiFactory;
import app.valmedex.upload.UploadErrorConsumer;
import app.valmedex.upload.UploadStarter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class UploadObservable<T> implements ObservableOnSubscribe {
    public final String filePath;
    public final ValmeDexUploadFileUtil.UploadMediaType mediaType;

    public UploadObservable(String str, ValmeDexUploadFileUtil.UploadMediaType uploadMediaType) {
        this.filePath = str;
        this.mediaType = uploadMediaType;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
        // Starts as an empty string, which is what gets emitted if the uploader reports success
        // without calling onUploadFinished first.
        objectRef.element = "";
        UploadEventListener uploadEventListener = new UploadEventListener(objectRef, emitter);
        String str = this.filePath;
        ValmeDexUploadFileUtil.UploadMediaType uploadMediaType = this.mediaType;
        KSUploaderKitCommon.MediaType uploaderMediaType;
        // A null media type throws NullPointerException at this switch.
        switch (uploadMediaType) {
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
            // Audio has no uploader type of its own and is sent as a plain File.
            case Audio:
                uploaderMediaType = KSUploaderKitCommon.MediaType.File;
                break;
            default:
                uploaderMediaType = KSUploaderKitCommon.MediaType.Unknown;
                break;
        }
        // In the chain below, both the token request and the handling of its reply run on io
        // threads. The reply goes to UploadStarter and a failure to UploadErrorConsumer, each
        // given the same listener. A path such as a/b/clip.mp4 asks for a token for clip.mp4, and
        // a path with no slash is used whole.
        Intrinsics.checkNotNullParameter(str, "filePath");
        Intrinsics.checkNotNullParameter(uploadEventListener, "listener");
        Intrinsics.checkNotNullParameter(uploaderMediaType, "mediaType");
        // the upload token is requested for the last path segment, i.e. the file name
        emitter.setDisposable(ValmeDexUploadApiFactory.getService().getUploadToken((String) CollectionsKt.last(kotlin.text.StringsKt.split(str, new String[]{"/"}, false, 0))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new UploadStarter(str, uploadEventListener, uploaderMediaType), new UploadErrorConsumer(uploadEventListener)));
    }
}

/*
 * Runs one upload per subscription. It maps the requested media type to the uploader kit's type
 * and asks the service for an upload token named after the file. The token response then goes to
 * ValmeDexUploadConsumer together with the path, the kit media type and an UploadListener bound to
 * this emitter. Failures of the token request go to ValmeDexUploadErrorConsumer with the same
 * listener. Disposing the downstream stream disposes the token request through setDisposable.
 */
package com.velbeno.gifshow.valmedex.net;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import app.valmedex.ValmeDexServiceFactory;
import app.valmedex.ValmeDexUploadErrorConsumer;
import app.valmedex.ValmeDexUploadConsumer;

import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.schedulers.Schedulers;

public final class UploadOnSubscribe<T> implements ObservableOnSubscribe {

    public final String filePath;

    public final ValmeDexUploadFileUtil.UploadMediaType mediaType;

    public UploadOnSubscribe(String filePath, ValmeDexUploadFileUtil.UploadMediaType mediaType) {
        this.filePath = filePath;
        this.mediaType = mediaType;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Ref.ObjectRef<String> result = new Ref.ObjectRef<>();
        // Starting with an empty string keeps the emitted token non-null even if Success arrives
        // before any finished callback.
        result.element = "";

        UploadListener listener = new UploadListener(result, emitter);

        // The token is requested under the last segment after splitting on "/". For example,
        // "/sdcard/DCIM/a.mp4" gives "a.mp4", a path with no slash is used whole, and a path
        // ending in "/" gives an empty name.
        String filePath = this.filePath;

        KSUploaderKitCommon.MediaType mediaType = KSUploaderKitCommon.MediaType.Unknown; // default

        switch (this.mediaType) {
            case Video:
                mediaType = KSUploaderKitCommon.MediaType.Video;
                break;
            case Image:
                mediaType = KSUploaderKitCommon.MediaType.Image;
                break;
            case VideoWithCover:
                mediaType = KSUploaderKitCommon.MediaType.VideoWithCover;
                break;
            case File:
                mediaType = KSUploaderKitCommon.MediaType.File;
                break;
            case Audio:
                // Audio is uploaded as a plain file
                mediaType = KSUploaderKitCommon.MediaType.File;
                break;
            // Unknown reaches this branch and keeps the kit's Unknown type.
            default:
                mediaType = KSUploaderKitCommon.MediaType.Unknown;
                break;
        }

        // Requests an upload token for the last path segment, then starts the upload with it
        emitter.setDisposable(ValmeDexServiceFactory.getService().getUploadIssueToken((String) CollectionsKt.last(StringsKt.split(filePath, new String[]{"/"}, false, 0)))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ValmeDexUploadConsumer(filePath, listener, mediaType), new ValmeDexUploadErrorConsumer(listener)));
    }
}

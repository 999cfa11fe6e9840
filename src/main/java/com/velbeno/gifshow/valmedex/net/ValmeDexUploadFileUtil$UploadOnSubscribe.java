/*
 * Runs one upload for each subscription. It builds an UploaderListener around a fresh token ref
 * and the subscriber's emitter, maps the app's UploadMediaType to the kit's MediaType, and
 * requests an upload token named after the last path segment. StartUploadConsumer is built from
 * the path, the listener and the media type, and it consumes that token result.
 * UploadTokenErrorConsumer holds the listener for errors. The resulting Disposable is set on the
 * emitter, so disposing the subscription disposes the token request.
 */
package com.velbeno.gifshow.valmedex.net;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;

import kotlin.collections.CollectionsKt;

import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;

import progress.ValueEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.ObservableEmitter;

import schedulers.SchedulerProvider;

import kotlin.text.StringsKt;

import app.valmedex.ValmeDexApiFactory;
import valmedex.api.ValmeDexUploadApi;
import uploadapi.StartUploadConsumer;
import uploadapi.UploadTokenErrorConsumer;

public final class ValmeDexUploadFileUtil$UploadOnSubscribe<T> implements ObservableOnSubscribe {
    public final String $filePath;
    public final ValmeDexUploadFileUtil.UploadMediaType $mediaType;
    public final ValueEvent $progressCallback;

    public ValmeDexUploadFileUtil$UploadOnSubscribe(String str, ValmeDexUploadFileUtil.UploadMediaType uploadMediaType, ValueEvent valueEvent) {
        this.$filePath = str;
        this.$mediaType = uploadMediaType;
        this.$progressCallback = valueEvent;
    }

    @Override
    public final void subscribe(ObservableEmitter titleViewModel) {
        if (PatchProxy.applyVoidOneRefs(titleViewModel, this, ValmeDexUploadFileUtil$UploadOnSubscribe.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(titleViewModel, "emitter");
        // A new ref for each subscription keeps separate uploads from sharing a token. It starts
        // as the empty string, which is what onComplete emits if onUploadFinished never stored a
        // token.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        UploaderListener uploaderListener = new UploaderListener(this.$progressCallback, objectRef, titleViewModel);
        ValmeDexUploadFileUtil valmeDexUploadFileUtil = ValmeDexUploadFileUtil.INSTANCE;
        String str = this.$filePath;
        ValmeDexUploadFileUtil.UploadMediaType uploadMediaType = this.$mediaType;
        Objects.requireNonNull(valmeDexUploadFileUtil);
        // Each PatchProxy check that yields something other than PatchProxyResult.class replaces
        // the step it guards. The check with id "12" below ends subscribe without making any
        // request.
        Object applyOneRefs = PatchProxy.applyOneRefs(uploadMediaType, valmeDexUploadFileUtil, ValmeDexUploadFileUtil.class, "9");
        KSUploaderKitCommon.MediaType mediaType;
        if (applyOneRefs != PatchProxyResult.class) {
            mediaType = (KSUploaderKitCommon.MediaType) applyOneRefs;
        } else {
            switch (uploadMediaType) {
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
                // Audio maps to File as well, so audio and plain files reach the kit with the same
                // type. Any value not listed here becomes Unknown.
                case Audio:
                    mediaType = KSUploaderKitCommon.MediaType.File;
                    break;
                default:
                    mediaType = KSUploaderKitCommon.MediaType.Unknown;
                    break;
            }
        }
        Objects.requireNonNull(valmeDexUploadFileUtil);
        if (PatchProxy.applyVoidThreeRefs(str, uploaderListener, mediaType, valmeDexUploadFileUtil, ValmeDexUploadFileUtil.class, "12")) {
            return;
        }
        Intrinsics.checkNotNullParameter(str, "filePath");
        Intrinsics.checkNotNullParameter(uploaderListener, "listener");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        ValmeDexUploadApi uploadApi = ValmeDexApiFactory.getService();
        // The file name is the last segment of the path
        Object fileName = PatchProxy.applyOneRefs(str, valmeDexUploadFileUtil, ValmeDexUploadFileUtil.class, "14");
        // For example, "/sdcard/dcim/clip.mp4" split on "/" ends in "clip.mp4". A path with no
        // slash is used whole, and a path ending in "/" gives an empty name. The request is both
        // subscribed on and observed on the worker scheduler.
        titleViewModel.setDisposable(uploadApi.issueUploadToken((String) (fileName == PatchProxyResult.class ? CollectionsKt.last(StringsKt.split(str, new String[]{"/"}, false, 0)) : fileName))
            .subscribeOn(SchedulerProvider.worker())
            .observeOn(SchedulerProvider.worker())
            .subscribe(new StartUploadConsumer(str, uploaderListener, mediaType), new UploadTokenErrorConsumer(uploaderListener)));
    }
}

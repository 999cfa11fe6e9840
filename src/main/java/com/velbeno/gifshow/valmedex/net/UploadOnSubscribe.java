package com.velbeno.gifshow.valmedex.net;

import a02.k1_2;
import a02.l0_2;

import api.KLingApiService;
import api.UploadErrorHandler;
import api.UploadSubscriber;

import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;

import fz1.g0_2;

import o02.z_2;

import qy1.b0_2;
import qy1.c0_2;

import zy1.b_2;

/**
 * Starts one upload each time a is called: fetch an upload token, start the upload, and report the
 * file token through the emitter via UploadListener.
 */
public final class UploadOnSubscribe<T> implements c0_2 {

    public final String filePath;

    public final ValmeDexUploadFileUtil.UploadMediaType mediaType;

    public UploadOnSubscribe(String filePath, ValmeDexUploadFileUtil.UploadMediaType mediaType) {
        this.filePath = filePath;
        this.mediaType = mediaType;
    }

    @Override
    public final void a(b0_2 emitter) {
        l0_2.p(emitter, "emitter");
        // Holder shared with the listener. It is filled with the file token once the upload
        // finishes and read when the upload completes.
        k1_2.h_2<String> result = new k1_2.h_2<>();
        result.element = "";

        UploadListener listener = new UploadListener(result, emitter);

        String filePath = this.filePath;

        KSUploaderKitCommon.MediaType mediaType = KSUploaderKitCommon.MediaType.Unknown; // default

        // Maps this module's media type onto the uploader kit's. Unknown maps to Unknown.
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
            default:
                mediaType = KSUploaderKitCommon.MediaType.Unknown;
                break;
        }

        // Requests an upload token for the last path segment, then starts the upload with it
        KLingApiService.get().requestUploadToken((String) g0_2.i3(z_2.S4(filePath, new String[]{"/"}, false, 0, 6, null)))
                .subscribeOn(b_2.c())
                .observeOn(b_2.c())
                .subscribe(new UploadSubscriber(filePath, listener, mediaType), new UploadErrorHandler(listener));
    }
}

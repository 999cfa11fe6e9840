package com.velbeno.gifshow.valmedex.net;

import a02.l0_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import models.SkitWork;
import models.UploadData;

import qy1.z_2;

import zy1.b_2;

/**
 * Singleton entry point for uploading a local file and then turning the file token it yields into
 * server-side data.
 */
public final class ValmeDexUploadFileUtil {

    public static final ValmeDexUploadFileUtil INSTANCE = new ValmeDexUploadFileUtil();

    public enum UploadMediaType {
        Unknown,
        Video,
        Image,
        VideoWithCover,
        Audio,
        File
    }

    public static final class UploadFailedException extends Exception {
        public UploadFailedException(String message) {
            super(message);
            l0_2.p(message, "message");
        }
    }

    /**
     * Uploads the file as Video, then queries token data for the returned file token. The caller
     * receives a SkitWork with that token set on it.
     */
    public final z_2<SkitWork> uploadFileForTokenData(String filePath) {
        l0_2.p(filePath, "filePath");

        // The upload and token query are subscribed on the b_2.c() scheduler. Only the final
        // binding step runs after the switch to the Android main thread.
        return uploadFile2(filePath, UploadMediaType.Video)
                .subscribeOn(b_2.c())
                .flatMap(TokenRequestMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .map(TokenDataBinder.INSTANCE);
    }

    /**
     * Uploads with the given media type, then submits the file token under uploadType. Emits the
     * response body's data on the main thread.
     */
    public final z_2<UploadData> uploadFileWithType(String filePath,
                                                   String uploadType,
                                                   UploadMediaType mediaType) {
        l0_2.p(filePath, "filePath");
        l0_2.p(uploadType, "uploadType");
        l0_2.p(mediaType, "mediaType");

        return uploadFile2(filePath, mediaType)
                .subscribeOn(b_2.c())
                .flatMap(new UploadStarter(uploadType))
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResponseDataExtractor.INSTANCE);
    }

    // Falls back to UploadMediaType.File when bit 2 of the mask marks the media type as omitted
    public static z_2 uploadFileWithType$default(ValmeDexUploadFileUtil util, String filePath, String uploadType,
                                                 UploadMediaType mediaType, int defaultsMask, Object marker) {
        return util.uploadFileWithType(filePath, uploadType,
                (defaultsMask & 4) != 0 ? UploadMediaType.File : mediaType);
    }

    /**
     * Nothing is uploaded until the returned stream is subscribed to; UploadOnSubscribe then
     * starts the work.
     */
    public final z_2<String> uploadFile2(String filePath,
                                         UploadMediaType mediaType) {
        l0_2.p(filePath, "filePath");
        l0_2.p(mediaType, "mediaType");
        return z_2.create(new UploadOnSubscribe(filePath, mediaType));
    }
}

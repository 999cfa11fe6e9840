package com.velbeno.gifshow.valmedex.net;

import android.net.Uri;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.android.schedulers.AndroidSchedulers;

import valmedex.model.UploadTokenData;
import valmedex.model.UploadFileData;
import valmedex.model.UploadAudioData;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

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
            Intrinsics.checkNotNullParameter(message, "message");
        }
    }

    /**
     * Uploads the file as Video, then queries token data for the returned file token. The caller
     * receives the UploadTokenData with that token set on it.
     */
    public final Observable<UploadTokenData> uploadFileForTokenData(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");

        // The upload and token query are subscribed on the b_2.c() scheduler. Only the final
        // binding step runs after the switch to the Android main thread.
        return uploadFile2(filePath, UploadMediaType.Video)
                .subscribeOn(Schedulers.io())
                .flatMap(TokenRequestMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .map(TokenDataBinder.INSTANCE);
    }

    /**
     * Uploads with the given media type, then submits the file token under uploadType. Emits the
     * response body's data on the main thread.
     */
    public final Observable<UploadFileData> uploadFileWithType(String filePath,
                                                   String uploadType,
                                                   UploadMediaType mediaType) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(uploadType, "uploadType");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");

        return uploadFile2(filePath, mediaType)
                .subscribeOn(Schedulers.io())
                .flatMap(new UploadStarter(uploadType))
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResponseDataExtractor.INSTANCE);
    }

    // Falls back to UploadMediaType.File when bit 2 of the mask marks the media type as omitted
    public static Observable uploadFileWithType$default(ValmeDexUploadFileUtil util, String filePath, String uploadType,
                                                 UploadMediaType mediaType, int defaultsMask, Object marker) {
        return util.uploadFileWithType(filePath, uploadType,
                (defaultsMask & 4) != 0 ? UploadMediaType.File : mediaType);
    }

    /**
     * Uploads the file as Audio, then submits the file token as an audio token for bizName. Emits
     * the response data, with the file token set on it, on the main thread.
     */
    public final Observable<UploadAudioData> uploadAudioAndGetResponse(String filePath, String bizName) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(bizName, "bizName");
        Ref.ObjectRef<String> tokenHolder = new Ref.ObjectRef<>();
        return uploadFile2(filePath, UploadMediaType.Audio)
                .subscribeOn(Schedulers.io())
                .flatMap(new ValmeDexUploadTokenStarter(tokenHolder, bizName))
                .observeOn(AndroidSchedulers.mainThread())
                .map(new UploadResponseMapper(tokenHolder));
    }

    /**
     * Nothing is uploaded until the returned stream is subscribed to; UploadOnSubscribe then
     * starts the work.
     */
    public final Observable<String> uploadFile2(String filePath,
                                         UploadMediaType mediaType) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        return Observable.create(new UploadOnSubscribe(filePath, mediaType));
    }

    /**
     * The uri a local file is shown by, for paths that are not http urls.
     */
    public final Uri toUri(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return Uri.fromFile(new File(path));
    }
}

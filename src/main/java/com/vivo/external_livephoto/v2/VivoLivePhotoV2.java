/*
 * Extends the V1 live-photo handler so that an image whose live-photo tag starts with
 * "motionphoto" is treated as one JPEG with its video embedded. Any other non-empty tag goes to
 * the inherited V1 behaviour, and an empty or missing tag means the image is not a live photo.
 * Path overloads read the tag from the file's "com.android.camera.livephoto" extended info through
 * MediaExtendInfoUtil. Uri overloads read it from the live_photo field that
 * MotionPhotoUtils.queryLivePhoto returns, and use that row's _data path. Motion-photo reads rely
 * on the XMP video offset and size or on MotionPhotoUtils export helpers, while encoding packs
 * image and video with LivePhotoProcess once MotionPhotoUtils.VERSION is at least 1.
 */
package com.vivo.external_livephoto.v2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.vivo.external_livephoto.LivePhoto;
import com.vivo.external_livephoto.LivePhotoConstants;
import com.vivo.external_livephoto.VideoPlayerInfo;
import com.vivo.external_livephoto.utils.LivePhotoProcess;
import com.vivo.external_livephoto.utils.MotionPhotoUtils;
import com.vivo.external_livephoto.v1.VivoLivePhotoV1;
import com.vivo.extractor.jpeg.MotionPhotoXmpParser;
import com.vivo.media.common.ErrorCode;
import com.vivo.media.common.motionphoto.MotionPhotoMetadata;
import com.vivo.mediaextendinfo.MediaExtendInfoUtil;
import com.vivo.muxer.jpeg.MotionPhotoXmpModifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.startup2.LogOptFlag;

public class VivoLivePhotoV2 extends VivoLivePhotoV1 {
    public static final String TAG = "VivoLivePhotoV2";
    public VivoLivePhotoV2(Context context) {
        super(context);
    }

    @Override
    public boolean isLivePhotoHasValidPath(Uri imageUri) {
        if (LogOptFlag.logOptFlag != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("isLivePhotoHasValidPath() called with: ");
            sb.append("imageUri = [");
            sb.append(imageUri);
            sb.append("]");
        }
        // The query yields the file path (_data) and the tag (live_photo). A null row or an empty
        // tag both mean the image is not a live photo, so the method returns false.
        MotionPhotoUtils.MediaInfo mediaInfo = MotionPhotoUtils.queryLivePhoto(mContext, imageUri);
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.live_photo)) {
            if (LogOptFlag.logOptFlag != 0) {
                String.format("%s is not a livePhoto. it has not a live photo hash string", imageUri);
            }
            return false;
        }
        String imagePath = mediaInfo._data;
        if (mediaInfo.live_photo.startsWith("motionphoto")) {
            // Motion photos are checked on their path with the inherited isLivePhoto, because the
            // video lives inside the image file.
            return isLivePhoto(imagePath);
        }
        // The super call goes straight to V1's String overload and skips this class's override of
        // it, so the tag is not read again from the file.
        return super.isLivePhotoHasValidPath(imagePath);
    }

    @Override
    public boolean isLivePhotoHasValidPath(String imagePath) {
        // The tag here comes from the file's own extended info rather than from a media query. The
        // branching is the same as in the Uri overload.
        String livePhotoStr = (String) MediaExtendInfoUtil.getExtendInfo(imagePath, "com.android.camera.livephoto");
        if (TextUtils.isEmpty(livePhotoStr)) {
            if (LogOptFlag.logOptFlag != 0) {
                String.format("%s is not a livePhoto. it has not a live photo hash string", imagePath);
            }
            return false;
        } else if (livePhotoStr.startsWith("motionphoto")) {
            return isLivePhoto(imagePath);
        } else {
            return super.isLivePhotoHasValidPath(imagePath);
        }
    }

    @Override
    public VideoPlayerInfo getVideoPlayerInfo(String imagePath, FileInputStream iStream) throws IOException {
        if (LogOptFlag.logOptFlag != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("getVideoPlayerInfo() called with: ");
            sb.append("imagePath = [");
            sb.append(imagePath);
            sb.append("], inputStream = [");
            sb.append(iStream);
            sb.append("]");
        }
        final String livePhotoStr = (String) MediaExtendInfoUtil.getExtendInfo(imagePath, "com.android.camera.livephoto");
        if (TextUtils.isEmpty(livePhotoStr)) {
            if (LogOptFlag.logOptFlag != 0) {
                String.format("%s is not a livePhoto. it has not a live photo hash string", imagePath);
            }
            return null;
        }
        if (livePhotoStr.startsWith("motionphoto")) {
            // The XMP metadata gives where the embedded video starts inside the JPEG and how many
            // bytes it has.
            MotionPhotoMetadata motionPhotoMetadata = MotionPhotoXmpParser.parserMotionPhotoMeta(imagePath);
            if (LogOptFlag.logOptFlag != 0) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("getVideoMetaData motionPhotoPath:");
                sb3.append(imagePath);
                sb3.append(" motionPhotoMetadata:");
                sb3.append(motionPhotoMetadata);
            }
            // A usable video needs a positive size and a non-negative start. For example, metadata
            // with size 0 or start -1 makes this return null.
            if (motionPhotoMetadata == null || motionPhotoMetadata.videoSize <= 0 || motionPhotoMetadata.videoStartPosition < 0) {
                return null;
            }
            VideoPlayerInfo playerInfo = new VideoPlayerInfo();
            // The stream is opened on the image file itself and handed to the caller inside
            // VideoPlayerInfo; nothing here closes it. With start 3000000 and size 1200000, the
            // player reads 1200000 bytes beginning at byte 3000000 of the JPEG.
            FileInputStream iStream2 = new FileInputStream(imagePath);
            playerInfo.setInputStream(iStream2);
            playerInfo.setOffset(motionPhotoMetadata.videoStartPosition);
            playerInfo.setSize(motionPhotoMetadata.videoSize);
            return playerInfo;
        }
        // For a non-motion tag, the tag value is used as a key to look up a separate companion
        // video through the inherited queryVideoByHash.
        MotionPhotoUtils.MediaInfo media2 = queryVideoByHash(livePhotoStr);
        if (media2 == null) {
            if (LogOptFlag.logOptFlag != 0) {
                String.format("Error. can not find refer video. %s", imagePath);
            }
            return null;
        }
        // The companion video is a file of its own, so the offset is left unset and the size comes
        // from available() on the freshly opened stream.
        FileInputStream fis = new FileInputStream(media2._data);
        VideoPlayerInfo playerInfo2 = new VideoPlayerInfo();
        playerInfo2.setInputStream(fis);
        playerInfo2.setSize(fis.available());
        return playerInfo2;
    }

    @Override
    public String exportImage(String srcImagePath, String dstImageDir, String dstImageFileName) {
        // The destination is dir + separator + name + JPEG suffix, so "/out" and "img" become
        // "/out/img" followed by the suffix. It is built before the tag check but used only by the
        // motion-photo branch; V1 receives the raw dir and name.
        String dstImgPath = dstImageDir + File.separator + dstImageFileName + LivePhotoConstants.Suffix.JPEG.value();
        String livePhotoStr = (String) MediaExtendInfoUtil.getExtendInfo(srcImagePath, "com.android.camera.livephoto");
        if (TextUtils.isEmpty(livePhotoStr)) {
            if (LogOptFlag.logOptFlag != 0) {
                String.format("%s is not a livePhoto. it has not a live photo hash string", srcImagePath);
            }
            return null;
        } else if (livePhotoStr.startsWith("motionphoto")) {
            MotionPhotoUtils.exportImage(srcImagePath, dstImgPath);
            // This must run after the export, because it rewrites the exported copy. It strips the
            // motion-photo XMP so the copy no longer declares an embedded video.
            MotionPhotoXmpModifier.removeMotionPhotoXmpInfo(dstImgPath);
            return dstImgPath;
        } else {
            return super.exportImage(srcImagePath, dstImageDir, dstImageFileName);
        }
    }

    @Override
    public String exportImage(Uri imageUri, String dstImageDir, String dstImageFileName) {
        if (LogOptFlag.logOptFlag != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("exportImage() called with: ");
            sb.append("imageUri = [");
            sb.append(imageUri);
            sb.append("], outPutDir = [");
            sb.append(dstImageDir);
            sb.append("], outPutFileName = [");
            sb.append(dstImageFileName);
            sb.append("]");
        }
        // The path is built the same way as in the String overload.
        String dstImgPath = dstImageDir + File.separator + dstImageFileName + LivePhotoConstants.Suffix.JPEG.value();
        MotionPhotoUtils.MediaInfo mediaInfo = MotionPhotoUtils.queryLivePhoto(mContext, imageUri);
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.live_photo)) {
            if (LogOptFlag.logOptFlag != 0) {
                String.format("%s is not a livePhoto. it has not a live photo hash string", imageUri);
            }
            return null;
        }
        String srcImgPath = mediaInfo._data;
        if (mediaInfo.live_photo.startsWith("motionphoto")) {
            MotionPhotoUtils.exportImage(srcImgPath, dstImgPath);
            MotionPhotoXmpModifier.removeMotionPhotoXmpInfo(dstImgPath);
            return dstImgPath;
        }
        // The non-motion case is passed on by path rather than by Uri, using the _data value
        // already queried.
        return super.exportImage(srcImgPath, dstImageDir, dstImageFileName);
    }

    @Override
    public LivePhoto decode(String imagePath, String dstImageDir, String dstImageFileName) {
        String livePhotoStr = (String) MediaExtendInfoUtil.getExtendInfo(imagePath, "com.android.camera.livephoto");
        if (TextUtils.isEmpty(livePhotoStr)) {
            if (LogOptFlag.logOptFlag != 0) {
                String.format("%s is not a livePhoto. it has not a live photo hash string", imagePath);
            }
            return null;
        } else if (livePhotoStr.startsWith("motionphoto")) {
            // The video is extracted straight out of the JPEG instead of being looked up as a
            // separate file.
            return getLivePhotoFromImage(imagePath, dstImageDir, dstImageFileName);
        } else {
            return super.decode(imagePath, dstImageDir, dstImageFileName);
        }
    }

    @Override
    public LivePhoto decode(Uri imageUri, String dstImageDir, String dstImageFileName) {
        MotionPhotoUtils.MediaInfo mediaInfo = MotionPhotoUtils.queryLivePhoto(mContext, imageUri);
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.live_photo)) {
            if (LogOptFlag.logOptFlag != 0) {
                String.format("%s is not a livePhoto. it has not a live photo hash string", imageUri);
            }
            return null;
        }
        if (LogOptFlag.logOptFlag != 0) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("decode() called with: ");
            sb2.append("imageMedia.live_photo = [");
            sb2.append(mediaInfo.live_photo);
            sb2.append(" ], ");
            sb2.append("imageUri = [");
            sb2.append(imageUri);
            sb2.append("], ");
            sb2.append("outPutDir = [");
            sb2.append(dstImageDir);
            sb2.append("], ");
            sb2.append("outPutFileName = [");
            sb2.append(dstImageFileName);
            sb2.append("]");
        }
        if (mediaInfo.live_photo.startsWith("motionphoto")) {
            return getLivePhotoFromImage(mediaInfo._data, dstImageDir, dstImageFileName);
        } else {
            // This calls V1's Uri overload, which gets the original Uri again rather than the path
            // already resolved here.
            return super.decode(imageUri, dstImageDir, dstImageFileName);
        }
    }

    /**
     * Writes the embedded video of imagePath to dstImageDir/dstImageFileName, with no suffix
     * added, unlike exportImage. MotionPhotoUtils.exportVideo also receives the new LivePhoto
     * object. The result's image path is the source image itself, not a copy, and its video path
     * is the file just written.
     */
    public final LivePhoto getLivePhotoFromImage(String imagePath, String dstImageDir, String dstImageFileName) {
        System.currentTimeMillis();
        String outPutVideoPath = dstImageDir + File.separator + dstImageFileName;
        LivePhoto livePhoto2 = new LivePhoto();
        MotionPhotoUtils.exportVideo(imagePath, outPutVideoPath, livePhoto2);
        livePhoto2.setImagePath(imagePath);
        livePhoto2.setVideoPath(outPutVideoPath);
        if (MotionPhotoUtils.DEBUG && LogOptFlag.logOptFlag != 0) {
            System.currentTimeMillis();
        }
        return livePhoto2;
    }

    @Override
    public int encode(String encodeOutPutDir, String encodeOutPutFileName, Uri imageUri, Uri videoUri, long timeUs) throws Exception {
        // Below VERSION 1, the work falls back to V1's four-argument encode, which takes no
        // timestamp.
        if (MotionPhotoUtils.VERSION >= 1) {
            System.currentTimeMillis();
            int encode;
            // Try-with-resources closes both content-resolver streams after the stream overload
            // returns. Virtual dispatch sends that call to this class's stream overload, which
            // checks VERSION again.
            try (InputStream imageStream = mContext.getContentResolver().openInputStream(imageUri);
                 InputStream videoStream = mContext.getContentResolver().openInputStream(videoUri)) {
                encode = encode(encodeOutPutDir, encodeOutPutFileName, imageStream, videoStream, timeUs);
            }
            if (MotionPhotoUtils.DEBUG && LogOptFlag.logOptFlag != 0) {
                System.currentTimeMillis();
            }
            // The stream overload has already called notifyMediaChange for this same output file
            // before returning. The File here names the same dir + name + JPEG suffix as the pack
            // target.
            MotionPhotoUtils.notifyMediaChange(mContext, new File(encodeOutPutDir, encodeOutPutFileName + LivePhotoConstants.Suffix.JPEG.value()));
            return encode;
        }
        return super.encode(encodeOutPutDir, encodeOutPutFileName, imageUri, videoUri);
    }

    @Override
    public int encode(String encodeOutPutDir, String encodeOutPutFileName, InputStream imageInputStream, InputStream videoInputStream, long timeUs) throws Exception {
        if (LogOptFlag.logOptFlag != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("encode() called with: ");
            sb.append("outPutDir = [");
            sb.append(encodeOutPutDir);
            sb.append("], outPutFileName = [");
            sb.append(encodeOutPutFileName);
            sb.append("], imageStream = [");
            sb.append(imageInputStream);
            sb.append("], videoStream = [");
            sb.append(videoInputStream);
            sb.append("], timestampUs = [");
            sb.append(timeUs);
            sb.append("]");
        }
        if (MotionPhotoUtils.VERSION >= 1) {
            if (LogOptFlag.logOptFlag != 0) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("encode() called with: ");
                sb2.append("outPutDir = [");
                sb2.append(encodeOutPutDir);
                sb2.append("], outPutFileName = [");
                sb2.append(encodeOutPutFileName);
                sb2.append("], imageStream = [");
                sb2.append(imageInputStream);
                sb2.append("], videoStream = [");
                sb2.append(videoInputStream);
                sb2.append("]");
            }
            System.currentTimeMillis();
            // LivePhotoProcess.pack takes the video stream first and the image stream second, then
            // the output path, false and the timestamp. The casts require both streams to be
            // FileInputStream; any other InputStream throws ClassCastException here.
            ErrorCode errorCode = LivePhotoProcess.pack(mContext, (FileInputStream) videoInputStream, (FileInputStream) imageInputStream, encodeOutPutDir + File.separator + encodeOutPutFileName + LivePhotoConstants.Suffix.JPEG.value(), false, timeUs);
            if (MotionPhotoUtils.DEBUG && LogOptFlag.logOptFlag != 0) {
                System.currentTimeMillis();
            }
            MotionPhotoUtils.notifyMediaChange(mContext, new File(encodeOutPutDir, encodeOutPutFileName + LivePhotoConstants.Suffix.JPEG.value()));
            // The ErrorCode's ordinal is returned, so callers depend on the declaration order of
            // the ErrorCode enum; reordering its constants changes the returned numbers.
            return errorCode.ordinal();
        }
        // The fallback drops timeUs, the same way the Uri overload does.
        return super.encode(encodeOutPutDir, encodeOutPutFileName, imageInputStream, videoInputStream);
    }
}

/*
 * Helpers for detecting, splitting and writing motion photos. Detection reads the live photo
 * marker either from a file's extended info or from the media provider row for a Uri, and treats a
 * value starting with "motionphoto" as a motion photo. Rows whose owner is the configured package
 * get their marker re-read from the file. Splitting parses the XMP metadata for the embedded
 * video's start offset: the bytes before it become the JPEG, and the bytes from it to the end
 * become the video. createMotionPhotoFile is the writing side, using caller-supplied MIME types,
 * version and source.
 */
package com.vivo.external_livephoto.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.FileUtils;

import androidx.annotation.Keep;

import com.kwai.privacykit.interceptor.MediaInterceptor;
import com.vivo.external_livephoto.LivePhoto;
import com.vivo.extractor.jpeg.MotionPhotoXmpParser;
import com.vivo.media.common.ErrorCode;
import com.vivo.media.common.motionphoto.MotionPhotoMetadata;
import com.vivo.mediaextendinfo.MediaExtendInfoUtil;
import com.vivo.muxer.jpeg.MotionPhotoMuxer;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;

@Keep
public class MotionPhotoUtils {
    public static final String TAG = "MotionPhotoUtils";
    public static final String MOTION_PHOTO_PREFIX = "motionphoto";
    public static final String MOTION_PHOTO_FOLDER_NAME = "motion_photo_temp_folder";
    public static final int MOTION_PHOTO_VERSION_1 = 1;
    public static int SUPPORT = SystemProperties.getInt("ro.vivo.camera.livephoto.support", 0);
    /**
     * This is read once at class load and is 0 when the property is unset. LivePhotoProcess embeds
     * this value in the marker it writes.
     */
    public static int VERSION = SystemProperties.getInt("ro.vivo.camera.livephoto.version", 0);
    public static String PRODUCT = SystemProperties.get("ro.product.model.bbk", "").toUpperCase();
    public static boolean DEBUG = SystemProperties.getBoolean("debug.vivo.livephoto", false);
    public static String SAFE_CENTER = "com.vivo.safecenter";

    /**
     * This accepts null and swallows every Throwable, so a close in a finally block never replaces
     * the method's own return value.
     */
    public static void closeSilently(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Throwable t) {
            // 关闭失败时忽略
        }
    }

    public static String queryLivePhoto(String filePath) {
        return (String) MediaExtendInfoUtil.getExtendInfo(filePath, "com.android.camera.livephoto");
    }

    public static boolean isMotionPhoto(String filePath) {
        String livePhoto = queryLivePhoto(filePath);
        // A missing marker yields false; for example, "motionphoto0001" followed by zeros yields
        // true.
        return livePhoto != null && livePhoto.startsWith(MOTION_PHOTO_PREFIX);
    }

    public static void postCheck(MediaInfo info) {
        // Calling equals on the constant makes a null owner compare false.
        if (SAFE_CENTER.equals(info.owner_package_name)) {
            // 由SAFE_CENTER写入的文件，直接从文件扩展信息中读取
            info.live_photo = (String) MediaExtendInfoUtil.getExtendInfo(info._data, "com.android.camera.livephoto");
        }
    }

    public static MediaInfo queryLivePhoto(Context context, Uri uri) {
        // The columns are read back by index 0 to 3 below, so this order must stay in step with
        // those getters.
        String[] projection = {
                "_id",
                "_data",
                "live_photo",
                "owner_package_name",
        };

        Cursor cursor = null;
        try {
            cursor = MediaInterceptor.query(context.getContentResolver(), uri, projection, null, null, null);
            // Only the first row is used. A null or empty cursor falls through and the method
            // returns null.
            if (cursor != null && cursor.moveToFirst()) {
                MediaInfo info = new MediaInfo();
                info._id = cursor.getLong(0);
                info._data = cursor.getString(1);
                info.live_photo = cursor.getString(2);
                info.owner_package_name = cursor.getString(3);
                // This may overwrite live_photo with the value read from the file itself.
                postCheck(info);
                return info;
            }
        } catch (Exception e) {
            // 查询失败时返回null
        } finally {
            closeSilently(cursor);
        }
        // Reached for a null or empty cursor and also for any exception during the query.
        return null;
    }

    public static boolean isMotionPhoto(Context context, Uri uri) {
        MediaInfo info = queryLivePhoto(context, uri);
        return null != info && info.live_photo != null && info.live_photo.startsWith(MOTION_PHOTO_PREFIX);
    }

    // 通知MediaScanner扫描文件
    public static void notifyMediaChange(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Results are ErrorCode ordinals rather than the enum itself.
     */
    public static int exportImage(String motionPhotoPath, String jpegPath) {
        MotionPhotoMetadata motionPhotoMetadata;
        motionPhotoMetadata = MotionPhotoXmpParser.parserMotionPhotoMeta(motionPhotoPath);
        // Metadata with no video, or with a negative start offset, is rejected before any file is
        // opened.
        if (motionPhotoMetadata == null || motionPhotoMetadata.videoSize <= 0 || motionPhotoMetadata.videoStartPosition < 0) {
            return ErrorCode.FILE_IO.ordinal();
        }
        InputStream inputStream = null;
        OutputStream jpegOut = null;
        try {
            inputStream = Files.newInputStream(FileSystems.getDefault().getPath(motionPhotoPath));
            // An existing file at jpegPath is overwritten, and a missing one is created.
            jpegOut = Files.newOutputStream(FileSystems.getDefault().getPath(jpegPath), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            // Everything before the video's start offset is the still image. For example, an
            // offset of 3,000,000 copies bytes 0 through 2,999,999.
            copyStream(inputStream, jpegOut, motionPhotoMetadata.videoStartPosition);
            return ErrorCode.OK.ordinal();
        } catch (IOException e) {
            return ErrorCode.FILE_IO.ordinal();
        } finally {
            closeSilently(inputStream);
            closeSilently(jpegOut);
        }
    }

    public static int exportVideo(String motionPhotoPath, String videoPath, LivePhoto livePhoto) {
        MotionPhotoMetadata motionPhotoMetadata;
        motionPhotoMetadata = MotionPhotoXmpParser.parserMotionPhotoMeta(motionPhotoPath);
        if (motionPhotoMetadata == null || motionPhotoMetadata.videoSize <= 0 || motionPhotoMetadata.videoStartPosition < 0) {
            return ErrorCode.FILE_IO.ordinal();
        }
        // The timestamp is stored before any file is opened, so the LivePhoto holds it even when
        // the copy then fails.
        livePhoto.setPhotoTimeStamp(motionPhotoMetadata.photoPresentationTimestampUs);
        InputStream inputStream = null;
        OutputStream videoOut = null;
        try {
            inputStream = Files.newInputStream(FileSystems.getDefault().getPath(motionPhotoPath));
            // From the start offset, FileUtils.copy reads to the end of the file rather than
            // stopping after videoSize bytes.
            inputStream.skip(motionPhotoMetadata.videoStartPosition);
            videoOut = Files.newOutputStream(FileSystems.getDefault().getPath(videoPath), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            // 拷贝长度与videoSize不一致时同样返回OK
            FileUtils.copy(inputStream, videoOut);
            return ErrorCode.OK.ordinal();
        } catch (IOException e) {
            return ErrorCode.FILE_IO.ordinal();
        } finally {
            closeSilently(inputStream);
            closeSilently(videoOut);
        }
    }

    /**
     * Copies at most size bytes, 8192 at a time. For example, size 20000 reads 8192, 8192 and then
     * 3616 bytes. Reaching end of file early ends the loop without an error, so the output is
     * shorter.
     */
    public static void copyStream(InputStream in, OutputStream out, long size) throws IOException {
        byte[] buffer = new byte[8192];
        int bytesRead;
        while (size > 0) {
            // The cast cannot overflow, because min caps the value at the buffer length.
            bytesRead = in.read(buffer, 0, (int) Math.min(buffer.length, size));
            if (bytesRead == -1) {
                break;
            }
            out.write(buffer, 0, bytesRead);
            size -= bytesRead;
        }
    }

    /**
     * Tags the video and muxes it with the image. It returns true on success; every failure either
     * throws IOException or propagates from the muxer, so false is never returned.
     */
    public static boolean createMotionPhotoFile(@NonNull String imagePath, String imageMime, long photoTimeStamp,
                                                boolean needAlign, @NonNull String videoPath, String videoMime,
                                                @NonNull String outputPath,
                                                int motionPhotoVersion, int source) throws IOException{
        MotionPhotoMuxer muxer = new MotionPhotoMuxer();
        try {
            HashMap<String, String> exif = new HashMap<>();
            // The marker uses the motionPhotoVersion parameter rather than VERSION; the padding
            // works as in LivePhotoProcess, to 28 characters with zeros.
            String extendValue = String.format("%-28s", "motionphoto000" + motionPhotoVersion).replace(' ', '0'); // 固定长度28
            exif.put("com.android.camera.livephoto", extendValue);
            int appendCount = MediaExtendInfoUtil.appendExtendInfo(videoPath, exif, true);
            if (appendCount <= 0) {
                throw new IOException("exportLivePhoto appendExtendInfo failed");
            }
            muxer.setPhotoSource(imagePath);
            muxer.setVideoSource(videoPath);
            muxer.setOutput(outputPath);
            muxer.setPhotoPresentationTimestampUs(photoTimeStamp);
            // The size is read after tagging, so it reflects the tagged file.
            muxer.setVideoFileSize(new File(videoPath).length());
            muxer.setPhotoMime(imageMime);
            muxer.setVideoMime(videoMime);
            muxer.setMotionPhoto(needAlign);
            muxer.setVMotionPhotoVersion(motionPhotoVersion);
            muxer.setVMotionPhotoSource(source);
            ErrorCode errCode = muxer.execute();
            if (errCode != ErrorCode.OK) {
                throw new IOException("exportLivePhoto execute failed, errorCode:" + errCode);
            }
            return true;
        } finally {
            // The muxer is released even when tagging or execute throws.
            muxer.release();
        }
    }

    /**
     * One media provider row with the fields that queryLivePhoto reads. _data holds the file path
     * that postCheck reads the marker from.
     */
    public static class MediaInfo {
        public long _id;
        public String owner_package_name;
        public String _data;
        public String live_photo;

        @Override
        public String toString() {
            return "MediaInfo{" +
                    "_id=" + _id +
                    ", owner='" + owner_package_name + '\'' +
                    ", _data='" + _data + '\'' +
                    ", live_photo='" + live_photo + '\'' +
                    '}';
        }
    }
}

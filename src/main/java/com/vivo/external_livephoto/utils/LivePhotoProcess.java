/*
 * Packs a JPEG still and an MP4 clip into one motion photo file. Both overloads first tag the
 * video with a fixed-length live photo marker through MediaExtendInfoUtil. They then configure a
 * MotionPhotoMuxer with the sources, the output path, the MIME types, the version and a source id
 * derived from the calling package, run it and release it. The path overload tags the caller's
 * video file itself and throws IOException when tagging fails. The stream overload copies the
 * video into a temporary file, tags the copy and reports any failure as ErrorCode.FAIL.
 */
package com.vivo.external_livephoto.utils;

import android.content.Context;
import android.os.FileUtils;

import com.vivo.external_livephoto.LivePhotoConstants.Mime;
import com.vivo.media.common.ErrorCode;
import com.vivo.media.common.motionphoto.MotionPhotoXmpConst;
import com.vivo.mediaextendinfo.MediaExtendInfoUtil;
import com.vivo.muxer.jpeg.MotionPhotoMuxer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class LivePhotoProcess {

    public static final String TAG = "LivePhotoProcess";

    /**
     * 打包Live Photo, 只支持MP4与JPEG文件
     */
    public static ErrorCode pack(Context context, String videoPath, String imagePath, String outputPath, boolean needAlign) throws IOException {
        HashMap<String, String> exif = new HashMap<>();
        // %-28s left-justifies and pads with spaces to 28 characters, and replace turns those
        // spaces into zeros. With VERSION 1, "motionphoto0001" (15 characters) gains 13 trailing
        // zeros. The result starts with the prefix that MotionPhotoUtils.isMotionPhoto checks for.
        String extendValue = String.format("%-28s", "motionphoto000" + MotionPhotoUtils.VERSION).replace(' ', '0'); // 固定长度28
        exif.put("com.android.camera.livephoto", extendValue);
        int appendCount = MediaExtendInfoUtil.appendExtendInfo(videoPath, exif, true);
        // A count of zero or less counts as failure and stops before any muxer or output is
        // created.
        if (appendCount <= 0) {
            throw new IOException("exportLivePhoto appendExtendInfo failed");
        }

        MotionPhotoMuxer muxer = new MotionPhotoMuxer();
        muxer.setMotionPhoto(true);
        // This overload always uses a presentation timestamp of 0; the stream overload takes it
        // from photoTime.
        muxer.setPhotoPresentationTimestampUs(0);
        // The length is read after the tagging call, so it reflects the file as it is after
        // tagging.
        muxer.setVideoFileSize(new File(videoPath).length());

        muxer.setVideoSource(videoPath);
        muxer.setPhotoSource(imagePath);
        muxer.setOutput(outputPath);
        muxer.setPhotoMime(Mime.JPEG.value());
        muxer.setVideoMime(Mime.MP4.value());

        // needAlign is passed through as the muxer's append mode.
        muxer.setAppendMode(needAlign);
        muxer.setVMotionPhotoVersion(MotionPhotoUtils.VERSION);
        // The source id depends on the calling app's package name.
        int vsource = MotionPhotoXmpConst.getMotionPhotoSource(context.getPackageName());
        muxer.setVMotionPhotoSource(vsource);

        // The muxer's error code is returned as is, so callers must check for a value other than
        // OK.
        ErrorCode errCode = muxer.execute();
        muxer.release();
        return errCode;
    }

    public static ErrorCode pack(Context context, FileInputStream videoStream, FileInputStream photoStream, String outputPath, boolean needAlign, long photoTime) {
        HashMap<String, String> exif = new HashMap<>();
        String extendValue = String.format("%-28s", "motionphoto000" + MotionPhotoUtils.VERSION).replace(' ', '0'); // 固定长度28
        exif.put("com.android.camera.livephoto", extendValue);
        File tempVideoFile = null;
        MotionPhotoMuxer muxer = null;
        try {
            // The name is made unique by the current time in milliseconds, and the file goes in
            // the default temporary directory.
            tempVideoFile = File.createTempFile("temp_" + System.currentTimeMillis(), ".mp4");
            try (FileOutputStream fileOutputStream = new FileOutputStream(tempVideoFile)) {
                FileUtils.copy(videoStream, fileOutputStream);
                // The marker is written through the same still-open stream right after the copy,
                // so only the temporary copy is tagged and the caller's video is never changed.
                MediaExtendInfoUtil.appendExtendInfo(fileOutputStream, exif, true);
                // try-with-resources closes the stream again; a second close of a FileOutputStream
                // has no effect.
                fileOutputStream.close();
            }
            muxer = new MotionPhotoMuxer();
            muxer.setMotionPhoto(true);
            muxer.setPhotoPresentationTimestampUs(photoTime);
            // The length is read after the stream is closed, so it includes the copied bytes and
            // anything the tagging call wrote.
            muxer.setVideoFileSize(tempVideoFile.length());

            muxer.setVideoSource(new FileInputStream(tempVideoFile));
            muxer.setPhotoSource(photoStream);
            muxer.setOutput(outputPath);
            muxer.setPhotoMime(Mime.JPEG.value());
            muxer.setVideoMime(Mime.MP4.value());

            muxer.setAppendMode(needAlign);
            muxer.setVMotionPhotoVersion(MotionPhotoUtils.VERSION);
            int vsource = MotionPhotoXmpConst.getMotionPhotoSource(context.getPackageName());
            muxer.setVMotionPhotoSource(vsource);
            return muxer.execute();
        } catch (Exception e) {
            return ErrorCode.FAIL;
        } finally {
            // The finally block runs after execute's result is computed, so the muxer is released
            // and the temporary file is deleted on success and on failure alike.
            if (muxer != null) {
                muxer.release();
            }
            if (tempVideoFile != null) {
                tempVideoFile.delete();
            }
        }
    }
}

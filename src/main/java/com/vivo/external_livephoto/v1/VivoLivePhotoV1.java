/*
 * Pairs a still image with a video as a live photo by tagging both with the same hash string. The
 * hash is kept either in the file's appended extend info under the "com.android.camera.livephoto"
 * key or in the MediaStore live_photo column. Encoding copies two input streams to a JPEG and an
 * MP4 in the output directory, appends the shared hash to each and asks the media scanner to index
 * both files. Decoding reads the hash from an image file or from its MediaStore row, finds the
 * video row with the same live_photo value, and returns both paths, optionally copying the video
 * into an output directory. The device support check combines a global override flag with a list
 * of product codes.
 */
package com.vivo.external_livephoto.v1;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.kwai.privacykit.interceptor.MediaInterceptor;
import com.vivo.external_livephoto.LivePhoto;
import com.vivo.external_livephoto.LivePhotoConstants;
import com.vivo.external_livephoto.VideoPlayerInfo;
import com.vivo.external_livephoto.VivoLivePhoto;
import com.vivo.external_livephoto.utils.MotionPhotoUtils;
import com.vivo.mediaextendinfo.MediaExtendInfoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.startup2.LogOptFlag;

public class VivoLivePhotoV1 implements VivoLivePhoto {
    public static final String TAG = "VivoLivePhotoV1";

    /**
     * Used for every ContentResolver query, update and insert and for the scanner broadcasts.
     */
    public final Context mContext;
    /**
     * Absolute external storage path, set once in the constructor; insertMediaToDatabase strips it
     * from a file path to build RELATIVE_PATH.
     */
    public String mRootPath;

    static {
        // Product codes that isDeviceSupportLivePhoto matches against PRODUCT when the SUPPORT
        // override is neither 1 nor 2.
        SUPPORT_SET.add("PD2323");
        SUPPORT_SET.add("PD2334");
        SUPPORT_SET.add("PD2344");
        SUPPORT_SET.add("PD2241");
        SUPPORT_SET.add("PD2242");
        SUPPORT_SET.add("PD2227");
        SUPPORT_SET.add("PD2309");
        SUPPORT_SET.add("PD2324");
        SUPPORT_SET.add("PD2324HA");
        SUPPORT_SET.add("PD2359");
        SUPPORT_SET.add("PD2366");
        SUPPORT_SET.add("PD2303");
        SUPPORT_SET.add("PD2337");
        SUPPORT_SET.add("PD2307");
        SUPPORT_SET.add("PD2329");
        SUPPORT_SET.add("PD2362");
        SUPPORT_SET.add("PD2364");
        SUPPORT_SET.add("PD2406");
        SUPPORT_SET.add("PD2429");
        SUPPORT_SET.add("PD2430");
        SUPPORT_SET.add("PD2405");
        SUPPORT_SET.add("PD2415");
        SUPPORT_SET.add("PD2419");
        SUPPORT_SET.add("PD2266");
        SUPPORT_SET.add("PD2338");
        SUPPORT_SET.add("PD2339");
        SUPPORT_SET.add("PD2339FA");
        SUPPORT_SET.add("PD2403");
    }

    @Override
    public boolean isDeviceSupportLivePhoto() {
        if (LogOptFlag.logOptFlag != 0) {
            String.format(
                "PRODUCT:%s, SUPPORT:%s",
                MotionPhotoUtils.PRODUCT, MotionPhotoUtils.SUPPORT
            );
        }

        boolean supported;
        System.currentTimeMillis();

        // SUPPORT acts as an override: 1 forces support on, 2 forces it off, and any other value
        // falls back to looking up PRODUCT in SUPPORT_SET.
        if (MotionPhotoUtils.SUPPORT == 1) {
            supported = true;

        } else if (MotionPhotoUtils.SUPPORT == 2) {
            supported = false;

        } else {
            supported = SUPPORT_SET.contains(MotionPhotoUtils.PRODUCT);
        }

        if (MotionPhotoUtils.DEBUG && LogOptFlag.logOptFlag != 0) {
            System.currentTimeMillis();
        }

        return supported;
    }

    /**
     * Pads the millisecond clock to 28 characters and turns the padding into zeros, so a 13-digit
     * value such as 1234567890123 becomes 1234567890123000000000000000. Two calls in the same
     * millisecond give the same string.
     */
    public final String getLivePhotoHashCode() {
        return String.format("%-28s", String.valueOf(System.currentTimeMillis())).replace(' ', '0');
    }

    /**
     * Reads the hash from the extend info appended to the file itself, not from MediaStore; a null
     * or empty result means the file carries no hash.
     */
    public final String queryLivePhoto(String filePath) {
        String tmpHashString = (String) MediaExtendInfoUtil.getExtendInfo(
            filePath, "com.android.camera.livephoto"
        );
        return tmpHashString;
    }

    public VivoLivePhotoV1(Context context) {
        this.mContext = context;

        this.mRootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    @Override
    public boolean isLivePhoto(String motionPhotoPath) {
        System.currentTimeMillis();
        String livePhotoHashString = queryLivePhoto(motionPhotoPath);
        if (MotionPhotoUtils.DEBUG && LogOptFlag.logOptFlag != 0) {
            System.currentTimeMillis();
        }

        // Both null and empty count as not a live photo.
        boolean isLivePhotoFlag = !TextUtils.isEmpty(livePhotoHashString);

        return isLivePhotoFlag;
    }

    public LivePhoto decode(Uri photoUri) {
        System.currentTimeMillis();

        // The image's live_photo value from its MediaStore row is the key shared with its video.
        MotionPhotoUtils.MediaInfo imageMediaInfo =
            MotionPhotoUtils.queryLivePhoto(mContext, photoUri);
        // A missing row or an empty hash ends decoding with null before any video lookup is made.
        if ((imageMediaInfo == null)
            || TextUtils.isEmpty(imageMediaInfo.live_photo)) {
            if (LogOptFlag.logOptFlag != 0) {
                String.format(
                    "%s is not a livePhoto. it has not a live photo hash string", photoUri
                );
            }
            return null;
        }
        MotionPhotoUtils.MediaInfo videoMediaInfo =
            queryVideoByHash(imageMediaInfo.live_photo);
        if (videoMediaInfo == null) {
            if (LogOptFlag.logOptFlag != 0) {
                String.format("Error. can not find refer video. %s", photoUri);
            }
            return null;
        }

        LivePhoto livePhoto = new LivePhoto();
        // Both paths come from the DATA column, so the result names the stored files rather than
        // the content Uris.
        livePhoto.setImagePath(imageMediaInfo._data);
        livePhoto.setVideoPath(videoMediaInfo._data);

        if (MotionPhotoUtils.DEBUG && LogOptFlag.logOptFlag != 0) {
            System.currentTimeMillis();
        }

        return livePhoto;
    }

    @Override
    public boolean isLivePhoto(Uri photoUri) {
        System.currentTimeMillis();

        // Answers from the image row alone: unlike decode(Uri) it does not check that a video with
        // the same hash exists.
        MotionPhotoUtils.MediaInfo imageMediaInfo =
            MotionPhotoUtils.queryLivePhoto(mContext, photoUri);
        if (MotionPhotoUtils.DEBUG && LogOptFlag.logOptFlag != 0) {
            System.currentTimeMillis();
        }

        return imageMediaInfo != null && !TextUtils.isEmpty(imageMediaInfo.live_photo);
    }

    @Override
    public boolean isLivePhotoHasValidPath(String motionPhotoPath) {
        // The cheap hash read runs first, so the MediaStore video lookup inside decode happens
        // only for files that carry a hash; decode then reads the hash again.
        boolean isLivePhotoFlag = isLivePhoto(motionPhotoPath);
        boolean hasValidPath = false;
        if (isLivePhotoFlag) {
            LivePhoto livePhoto = decode(motionPhotoPath);
            // Valid means decode found a matching video row and both the image and video paths are
            // non-empty.
            hasValidPath = livePhoto != null && !TextUtils.isEmpty(livePhoto.getImagePath())
                && !TextUtils.isEmpty(livePhoto.getVideoPath());
            return hasValidPath;
        } else {
            return hasValidPath;
        }
    }

    @Override
    public boolean isLivePhotoHasValidPath(Uri photoUri) {
        return true;
    }

    @Override
    public VideoPlayerInfo getVideoPlayerInfo(String motionPhotoPath, FileInputStream fis)
        throws IOException {
        return null;
    }

    @Override
    public boolean isSupportMimeType(String mime) {
        // Matching ignores case and surrounding whitespace; a null mime throws
        // NullPointerException from trim.
        mime = mime.trim().toLowerCase();
        if (LivePhotoConstants.Mime.MP4.value().equals(mime) || LivePhotoConstants.Mime.JPEG.value().equals(mime)) {
            return true;
        }
        return false;
    }

    @Override
    public List<String> queryLivePhoto(ContentResolver mContentResolver) {
        Cursor mCursor = null;
        List<String> videos = new ArrayList<>();
        try {
            // Selects image rows whose live_photo is set and not 0 and collects their DATA paths,
            // so the returned list holds image file paths.
            mCursor =
                MediaInterceptor.query(
                    mContentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] {MediaStore.Images.Media._ID, "live_photo", MediaStore.Images.Media.DATA}, "live_photo is not null AND live_photo != 0 ",
                    null, null
                );
            new StringBuilder().append("queryLivePhotoVideo2 cursor.getCount = ")
                .append(mCursor == null ? "Null" : mCursor.getCount())
                .append(" videos: ").append(videos);
            // A null cursor yields the empty list.
            if (null == mCursor) {
                return videos;
            }
            while (mCursor.moveToNext()) {
                int id = mCursor.getInt(0);
                String hashCode = mCursor.getString(1);
                String filePathKey = mCursor.getString(2);

                if (LogOptFlag.logOptFlag != 0) {
                    new StringBuilder().append("queryLivePhotoVideo3 cursor.getCount hashCode= ").append(hashCode)
                        .append(" filePathKey: ").append(filePathKey).append(" videos: ").append(videos)
                        .append(" videos.size: ").append(videos.size());
                }
                videos.add(filePathKey);
            }
        } catch (Exception e) {
            // An exception returns whatever paths were collected before it; the finally block
            // still closes the cursor.
            return videos;
        } finally {
            if (mCursor != null) {
                mCursor.close();
                mCursor = null;
            }
        }
        return videos;
    }

    @Override
    public HashMap<String, String> queryLivePhotoVideo(ContentResolver mContentResolver) {
        Cursor mCursor = null;
        HashMap<String, String> videos = new HashMap<>();
        try {
            // Besides requiring a set, nonzero live_photo value, this leaves out rows whose value
            // starts with compress_video or slim_video.
            mCursor =
                MediaInterceptor.query(
                    mContentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[] {MediaStore.Video.Media._ID, "live_photo", MediaStore.Video.Media.DATA}, "live_photo is not null AND live_photo != 0 " +
                        "AND live_photo NOT LIKE 'compress_video%'" +
                        " AND live_photo NOT LIKE 'slim_video%'",
                    null, null
                );
            new StringBuilder().append("queryLivePhotoVideo cursor.getCount = ")
                .append(mCursor == null ? "Null" : mCursor.getCount());
            if (null == mCursor) {
                return videos;
            }
            while (mCursor.moveToNext()) {
                int id = mCursor.getInt(0);
                String hashCode = mCursor.getString(1);
                String filePathKey = mCursor.getString(2);

                // The map is keyed by hash, so when two video rows share a hash, the later row in
                // cursor order replaces the earlier one.
                videos.put(hashCode, filePathKey);
            }
        } catch (Exception e) {
            return videos;
        } finally {
            if (mCursor != null) {
                mCursor.close();
                mCursor = null;
            }
        }
        return videos;
    }

    /**
     * Finds the video whose live_photo equals hashCode, passing the hash as a bound selection
     * argument rather than splicing it into the SQL. Only the first matching row is used, and no
     * match or a null cursor returns null. Query exceptions are not caught here and reach the
     * caller, while the finally block closes the cursor either way.
     */
    public MotionPhotoUtils.MediaInfo queryVideoByHash(String hashCode) {
        String[] PROJECTION_LIVE_PHOTO = new String[] {
                MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.OWNER_PACKAGE_NAME};
        String where = "live_photo =?";
        String[] selectionArgs = new String[] {hashCode};

        Cursor cursor = null;
        try {
            cursor =
                MediaInterceptor.query(
                    mContext.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION_LIVE_PHOTO, where, selectionArgs, null
                );
            if (cursor != null && cursor.moveToFirst()) {
                final MotionPhotoUtils.MediaInfo mediaInfo = new MotionPhotoUtils.MediaInfo();
                mediaInfo._id = cursor.getLong(0);
                mediaInfo._data = cursor.getString(1);
                // live_photo is set from the argument instead of being read back, since it is not
                // in the projection and the selection already guarantees equality.
                mediaInfo.live_photo = hashCode;
                mediaInfo.owner_package_name = cursor.getString(2);
                return mediaInfo;
            }
            return null;
        } finally {
            MotionPhotoUtils.closeSilently(cursor);
        }
    }

    /**
     * Unlike decode(Uri), the hash comes from the file's own extend info and the image path is the
     * given path itself; only the video side goes through MediaStore.
     */
    public LivePhoto decode(String motionPhotoPath) {
        System.currentTimeMillis();

        String hashCode =
            (String) MediaExtendInfoUtil.getExtendInfo(
                motionPhotoPath, "com.android.camera.livephoto"
            );
        if (TextUtils.isEmpty(hashCode)) {
            if (LogOptFlag.logOptFlag != 0) {
                String.format(
                    "%s is not a livePhoto. it has not a live photo hash string",
                    motionPhotoPath
                );
            }
            return null;
        }

        MotionPhotoUtils.MediaInfo videoMediaInfo = queryVideoByHash(hashCode);
        if (videoMediaInfo == null) {
            if (LogOptFlag.logOptFlag != 0) {
                String.format("Error. can not find refer video. %s", motionPhotoPath);
            }
            return null;
        }
        LivePhoto livePhoto = new LivePhoto();
        livePhoto.setImagePath(motionPhotoPath);
        livePhoto.setVideoPath(videoMediaInfo._data);
        if (MotionPhotoUtils.DEBUG && LogOptFlag.logOptFlag != 0) {
            System.currentTimeMillis();
        }
        return livePhoto;
    }

    /**
     * Writes hashCode into the live_photo column of the row at videoUri, the column that
     * queryVideoByHash matches on.
     */
    public final void updateMediaStore(Uri videoUri, String hashCode) {
        ContentValues values = new ContentValues();
        values.put("live_photo", hashCode);
        mContext.getContentResolver().update(videoUri, values, null);
    }

    @Override
    public String exportImage(
        Uri photoUri,
        String outDir,
        String imageFileName
    ) {
        return "";
    }

    @Override
    public LivePhoto decode(
        Uri photoUri,
        String outDir,
        String imageFileName
    ) {
        // decode(Uri) can return null, which copyLivePhotoToDes hands back unchanged.
        return copyLivePhotoToDes(decode(photoUri), outDir, imageFileName);
    }

    /**
     * Builds a one-entry map holding the hash under the live photo key and appends it to os;
     * isVideo is passed through unchanged.
     */
    public final void writeHashCode(String hashCode, OutputStream os, boolean isVideo) {
        Map<String, Object> exifMetaDatas = new HashMap<>();
        exifMetaDatas.put("com.android.camera.livephoto", hashCode);

        MediaExtendInfoUtil.appendExtendInfo(os, exifMetaDatas, isVideo);
    }

    public final LivePhoto copyLivePhotoToDes(
        LivePhoto livePhoto,
        String outDir,
        String imageFileName
    ) {
        if (LogOptFlag.logOptFlag != 0) {
            new StringBuilder().append("copyLivePhotoToDes() called with: livePhoto = [").append(livePhoto)
                .append("], outPutDir = [").append(outDir)
                .append("], outPutFileName = [").append(imageFileName)
                .append("]");
        }

        // A null live photo gives null, so callers of the three-argument decode overloads get null
        // when no pair was found.
        if (livePhoto == null) {
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append("copyLivePhotoToDes LivePhoto error: ").append(livePhoto);
            }
            return null;
        }
        InputStream in = null;
        OutputStream output = null;
        try {

            in = new FileInputStream(livePhoto.getVideoPath());

            // The copy is named exactly imageFileName inside outDir, with no suffix added.
            output = Files.newOutputStream(new File(outDir, imageFileName).toPath());
            FileUtils.copy(in, output);

            // The video path is changed only after the copy succeeds, so an IOException leaves the
            // LivePhoto naming the original video; the image path is never changed.
            livePhoto.setVideoPath(outDir + File.separator + imageFileName);
        } catch (IOException e) {
            return livePhoto;
        } finally {
            MotionPhotoUtils.closeSilently(in);
            MotionPhotoUtils.closeSilently(output);
        }
        return livePhoto;
    }


    @Override
    public String exportImage(
        String motionPhotoPath,
        String outDir,
        String imageFileName
    ) {
        long mediaExtendLength;

        // The output is outDir, a separator, imageFileName and the JPEG suffix.
        String dest = outDir + File.separator + imageFileName
            + LivePhotoConstants.Suffix.JPEG.value();
        try {
            // For a 5,000,000-byte file whose extend info is 2,000 bytes, the first 4,998,000
            // bytes are copied to dest, which drops the appended metadata.
            mediaExtendLength = MediaExtendInfoUtil.getMediaExtendLength(motionPhotoPath, false);
            long motionPhotoLength = new File(motionPhotoPath).length();

            // the image part ends where the appended extend info begins
            long photoEndPos = motionPhotoLength - mediaExtendLength;
            InputStream is = null;
            OutputStream output = null;
            try {
                FileSystem fs = FileSystems.getDefault();
                is = java.nio.file.Files.newInputStream(fs.getPath(motionPhotoPath));
                // CREATE with TRUNCATE_EXISTING overwrites an older file at dest, so none of its
                // bytes remain past the new length.
                output =
                    java.nio.file.Files.newOutputStream(
                        fs.getPath(dest), StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING
                    );


                MotionPhotoUtils.copyStream(is, output, photoEndPos);


                return dest;
            } catch (IOException e) {
                if (LogOptFlag.logOptFlag != 0) {
                    new StringBuilder().append("getVideoMetaData file not found, motionPhotoPath:").append(motionPhotoPath)
                        .append(" e:").append(e);
                }
                // On an I/O error during the copy, the source path is returned instead of dest,
                // and a partly written dest may remain on disk.
                return motionPhotoPath;
            } finally {
                MotionPhotoUtils.closeSilently(is);
                MotionPhotoUtils.closeSilently(output);
            }
        } catch (FileNotFoundException e) {
            // The inner catch already handles I/O errors during the copy, so this
            // FileNotFoundException can only come from the extend length lookup; it is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public LivePhoto decode(
        String motionPhotoPath,
        String outputDir,
        String imageFileName
    ) {
        // Finds the pair through the file's own hash, then copies its video into outputDir under
        // imageFileName.
        LivePhoto livePhoto = decode(motionPhotoPath);
        if (LogOptFlag.logOptFlag != 0) {
            new StringBuilder().append("decode() called with: imagePath = [").append(motionPhotoPath)
                .append("], outPutDir = [").append(outputDir)
                .append("], outPutFileName = [").append(imageFileName)
                .append("] livePhoto: ").append(livePhoto);
        }
        return copyLivePhotoToDes(livePhoto, outputDir, imageFileName);
    }

    /**
     * Inserts a row at uri with DATA, RELATIVE_PATH, DISPLAY_NAME and live_photo filled from path
     * and hashCode; path is expected to lie under mRootPath.
     */
    public final Uri insertMediaToDatabase(final String path, final Uri uri, final String hashCode) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);

        int startIndex = path.indexOf(mRootPath);
        int endIndex = path.lastIndexOf("/");
        // The +1 skips the slash after the root and endIndex+1 keeps the trailing slash: with
        // mRootPath "/sdcard" and path "/sdcard/DCIM/Camera/a.jpg", relativePath is "DCIM/Camera/"
        // and displayName is "a.jpg".
        String relativePath = path.substring(startIndex + mRootPath.length()
            + 1, endIndex + 1);

        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);

        String displayName = path.substring(endIndex + 1);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);

        values.put("live_photo", hashCode);

        return mContext.getContentResolver().insert(uri, values);
    }

    /**
     * Opens both content Uris and delegates to the stream-based encode, returning its 0 or -1
     * result unchanged.
     */
    public int encode(
        String outDir,
        String imageFileName,
        Uri imageSource,
        Uri videoSource
    ) throws Exception {
        System.currentTimeMillis();

        ContentResolver cr = mContext.getContentResolver();
        int result;
        // Try-with-resources closes both streams whether the inner encode returns or throws; a
        // failure to open either stream is thrown out of this method.
        try (InputStream imageIs = cr.openInputStream(imageSource);
             InputStream videoIs = cr.openInputStream(videoSource)) {
            result =
                encode(
                    outDir, imageFileName, imageIs,
                    videoIs
                );
        }

        if (MotionPhotoUtils.DEBUG && LogOptFlag.logOptFlag != 0) {
            System.currentTimeMillis();
        }
        return result;
    }

    public final void notifyMediaChange(
        Uri[] insertUri,
        File imageFile,
        String hashCode,
        File videoFile
    ) {
        // Ask the media scanner to index both written files
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri imageContentUri = Uri.fromFile(imageFile);
        mediaScanIntent.setData(imageContentUri);
        mContext.sendBroadcast(mediaScanIntent);

        Intent mediaNotifyIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri videoContentUri = Uri.fromFile(videoFile);
        mediaNotifyIntent.setData(videoContentUri);
        mContext.sendBroadcast(mediaNotifyIntent);
    }

    /**
     * Writes the image to outDir/imageFileName plus the JPEG suffix and the video to the same base
     * name plus the MP4 suffix. It then appends one freshly generated hash to each file's extend
     * info and broadcasts a scan for both. It returns 0 on success and -1 if any step throws.
     */
    public int encode(
        String outDir,
        String imageFileName,
        InputStream imageStream,
        InputStream videoStream
    ) throws Exception {
        if (LogOptFlag.logOptFlag != 0) {
            new StringBuilder().append("encode() called with: outPutDir = [").append(outDir)
                .append("], outPutFileName = [").append(imageFileName)
                .append("], imageStream = [").append(imageStream)
                .append("], videoStream = [").append(videoStream)
                .append("]");
        }

        System.currentTimeMillis();

        Uri[] mUris = new Uri[2];
        OutputStream osForItem = null;
        OutputStream osForVideo = null;
        // One 1024-byte buffer is reused for both copies, since the image copy is finished before
        // the video copy starts.
        byte data[] = new byte[1024];
        int bytesRead;
        File imageFile =
            new File(
                outDir, imageFileName + LivePhotoConstants.Suffix.JPEG.value()
            );
        File videoFile = new File(outDir, imageFileName + LivePhotoConstants.Suffix.MP4.value());
        // One hash per call goes into both files, and that shared value is what later links the
        // image to its video.
        String hashString = getLivePhotoHashCode();

        if (LogOptFlag.logOptFlag != 0) {
            String.format(
                "encoding live photo: %s, output dir:%s, file:%s", hashString, outDir,
                imageFileName
            );
        }

        try {
            osForItem = java.nio.file.Files.newOutputStream(imageFile.toPath());

            while ((bytesRead = imageStream.read(data)) != -1) {
                osForItem.write(data, 0, bytesRead);
            }
            // The flush pushes the copied image bytes to the file before appendExtendInfo, which
            // works on the file by its path rather than through osForItem.
            osForItem.flush();

            // Any extend info the copied image already has is read first, and the hash is added to
            // that map before appending.
            Map<String, Object> map = MediaExtendInfoUtil.getExtendInfos(
                imageFile.getAbsolutePath()
            );
            map.put("com.android.camera.livephoto", hashString);

            MediaExtendInfoUtil.appendExtendInfo(imageFile.getAbsolutePath(), map, false);

            osForVideo = java.nio.file.Files.newOutputStream(videoFile.toPath());
            while ((bytesRead = videoStream.read(data)) != -1) {
                osForVideo.write(data, 0, bytesRead);
            }
            osForVideo.flush();

            map = MediaExtendInfoUtil.getExtendInfos(videoFile.getAbsolutePath());
            map.put("com.android.camera.livephoto", hashString);
            // The same hash is appended to the video, with isVideo set to true.
            MediaExtendInfoUtil.appendExtendInfo(videoFile.getAbsolutePath(), map, true);

            // The scanner is told about the files only after both have been written and tagged.
            notifyMediaChange(mUris, imageFile, hashString, videoFile);

        } catch (Exception ex) {
            // Any failure returns -1 without deleting files that were already written; the finally
            // block closes both output streams in every case.
            return -1;
        } finally {
            MotionPhotoUtils.closeSilently(osForItem);
            MotionPhotoUtils.closeSilently(osForVideo);
        }

        if (MotionPhotoUtils.DEBUG && LogOptFlag.logOptFlag != 0) {
            System.currentTimeMillis();
        }
        return 0;
    }
}

/*
 * Reads rotation, pixel size, byte size and MIME type of local image files and decodes them into
 * bitmaps. On Android 11 and later, getRotation, getImageSize, getFileSize, getMimeType and
 * loadBitmap first look the path up in the external MediaStore images table through findMediaUri
 * or queryMediaItem and use the matching content Uri or row. If nothing matches, or on older
 * versions, they fall back to the read methods and decodeSampled, which work on the file path
 * directly.
 */
package emotion2;

import util.CollectionUtils;
import geometry.Dimension;
import util.StringUtils2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.bitmap2.BitmapUriManager;
import app.bitmap2.MediaStoreHelper;
import app.bitmap2.MediaStoreHelper.MediaItem;

import com.kwai.framework.activitycontext.ActivityContext;

import scene.tracker.SceneTracker;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 本地图片文件的工具类
 */
public class ImageFiles {

    /**
     * 获取图片旋转角度
     */
    public static int getRotation(String imagePath) throws IOException {
        // 如果是 Android 11 以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // A null Uri means the path is empty or not indexed by MediaStore, so control falls
            // through to reading Exif from the path.
            Uri uri = findMediaUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imagePath);
            if(uri != null){
                return BitmapUriManager.readExifRotation(uri);
            }
        }
        return readExifRotation(imagePath);
    }

    /**
     * 读取 Exif 信息里面图片旋转角度
     */
    public static int readExifRotation(String imagePath) {
        // Any exception, such as a missing file or unreadable Exif data, is caught and yields 0
        // instead of propagating.
        try {
            int rotation = 0;

            ExifInterface exifInterface = new ExifInterface(imagePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotation tags map to angles; normal, flipped, transposed or
            // unknown orientations leave rotation at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
            return rotation;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取图片尺寸
     */
    public static Dimension getImageSize(String imagePath) throws IOException {
        // 如果是 Android 11 以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            Uri uri = findMediaUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imagePath);
            if(uri != null){
                return BitmapUriManager.readImageSize(uri);
            }
        }
        return readImageSize(imagePath);
    }

    /**
     * 读取图片尺寸，会将旋转角度一并读取
     */
    public static Dimension readImageSize(String imagePath) throws IOException {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Decodes bounds only, filling outWidth and outHeight without allocating pixel memory.
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bitmapOptions);
        // Width and height are swapped for quarter turns, giving the displayed orientation: a
        // 4000x3000 file tagged with 90 degrees yields Dimension(3000, 4000).
        int rotation = getRotation(imagePath);
        if (rotation == 90 || rotation == 270){
            return new Dimension(bitmapOptions.outHeight, bitmapOptions.outWidth);
        }else {
            return new Dimension(bitmapOptions.outWidth, bitmapOptions.outHeight);
        }
    }

    /**
     * 获取文件大小
     */
    public static long getFileSize(@androidx.annotation.NonNull String imagePath) {
        // 如果是 Android 11 以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // Uses the size recorded in MediaStore when the path is indexed; otherwise
            // File.length, which is 0 for a missing file.
            MediaItem mediaItem = queryMediaItem(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imagePath);
            if(mediaItem != null){
                return mediaItem.getSize();
            }
        }
        return new File(imagePath).length();
    }

    /**
     * 获取文件 MimeType
     */
    public static String getMimeType(String imagePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            Uri uri = findMediaUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imagePath);
            if(uri != null){
                return ActivityContext.getInstance().getContext().getContentResolver().getType(uri);
            }
        }
        return readMimeType(imagePath);
    }

    /**
     * 读取文件 MimeType
     */
    public static String readMimeType(String imagePath) {
        // An empty or null path returns an empty string without touching the file system.
        if (TextUtils.isEmpty(imagePath)) {
            return "";
        }
        BitmapFactory.Options bitOpt = new BitmapFactory.Options();
        bitOpt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bitOpt);
        return bitOpt.outMimeType;
    }

    /**
     * 是否是 Gif 文件
     */
    public static boolean isGif(@androidx.annotation.NonNull String imageFile) {
        // Exact string comparison, so a null MIME type from either lookup gives false.
        return "image/gif".equals(getMimeType(imageFile));
    }

    /**
     * 通过数据库查找媒体文件 Uri
     */
    public static Uri findMediaUri(@androidx.annotation.NonNull Uri baseUri, String imagePath){
        if (StringUtils2.isEmpty(imagePath)) {
            return null;
        }
        MediaItem mediaItem = queryMediaItem(baseUri, imagePath);
        if (mediaItem != null) {
            return mediaItem.getUri();
        }
        return null;
    }

    /**
     * 从媒体数据库中查询文件信息
     */
    public static MediaItem queryMediaItem(Uri baseUri, String imagePath){
        if (StringUtils2.isEmpty(imagePath)) {
            return null;
        }

        // The selection matches rows whose DATA column equals the path exactly, with the path
        // passed as a bound argument.
        String whereClause = MediaStore.Images.Media.DATA + "=?";
        String[] args = new String[]{imagePath};

        SceneTracker.INSTANCE.onSceneEnter("social_emotion_album");
        List<MediaItem> mediaItems = MediaStoreHelper.queryMediaItems(baseUri, whereClause, args);
        // If several rows share the path, the first one returned is used; no rows gives null.
        if (!CollectionUtils.isEmpty(mediaItems)) {
            return mediaItems.get(0);
        }
        return null;
    }

    /**
     * 将媒体文件转换为 Bitmap
     */
    public static Bitmap loadBitmap(String imagePath, int width, int height) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            Uri uri = findMediaUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imagePath);
            if(uri != null){
                BitmapUriManager.DecodeParams params = new BitmapUriManager.DecodeParams(width, height, 1);
                return BitmapUriManager.decodeWithParams(uri, params);
            }
        }
        return decodeSampled(imagePath, width, height);
    }

    /**
     * 将本地文件解析为 Bitmap
     */
    public static Bitmap decodeSampled(String imagePath, int reqWidth, int reqHeight) throws IOException {
        Dimension imageSize = getImageSize(imagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int inSampleSize = 1;
        // A non-positive requested width or height disables downsampling, which also keeps the
        // divisions below from dividing by zero.
        if (reqWidth > 0 && reqHeight > 0) {
            final int width = imageSize.width;
            final int height = imageSize.height;
            if (width > reqWidth || height > reqHeight) {
                // These are integer ratios of source to requested size, and the larger one limits
                // the sample size. Example: a 4000x3000 image requested at 500x500 gives ratios 8
                // and 6; the loop doubles 1 to 2, 4 and 8, then stops because 16 > 8, so
                // inSampleSize is 8 and the bitmap decodes at about 500x375.
                final int halfWidth = width / reqWidth;
                final int halfHeight = height / reqHeight;
                final int maxRatio = Math.max(halfWidth, halfHeight);
                // 取不超过缩放比例的最大 2 的幂
                while (inSampleSize * 2 <= maxRatio) {
                    inSampleSize *= 2;
                }
            }
        }
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = null;
        // Any Throwable from decoding, including OutOfMemoryError, is swallowed and null is
        // returned; decodeFile itself also returns null for an undecodable file.
        try {
            return BitmapFactory.decodeFile(imagePath, options);
        } catch (Throwable e) {
        }
        return bitmap;
    }
}

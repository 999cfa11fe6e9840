/*
 * Binds album thumbnails into a CompatImageView: a placeholder is bound first, then
 * CompatImageLoader displays either a network URL or a local file. bindImageThumbnail and
 * bindVideoThumbnail prefer a prepared thumbnail file when AlbumInnerUtil.isValidFile accepts it;
 * in that case they mark the load progressive and record the original path as the source path. A
 * video without a valid thumbnail falls back to a size-keyed local cache file, and after that to
 * the video file itself. Int masks passed to loadThumbnail and bindImageThumbnailWithDefaults
 * reset arguments to their defaults, one bit per argument.
 */
package album.report;

import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.webkit.URLUtil;
import com.velbeno.gifshow.album.imageloader.CompatImageView;
import com.velbeno.utility.KLogger;

import app.album.loader.MediaPathUtil;
import app.imagedisplay.BitmapCallback;
import app.imagedisplay.BitmapFrame;
import app.imagedisplay.CompatImageLoader;
import app.imagedisplay.DisplayOptions;
import app.startup2.LogOptFlag;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 负责相册图片和视频缩略图的加载。
 */
public final class ThumbnailLoadHelper {

    public static void loadThumbnail(CompatImageView imageView, int placeholderRes, String thumbnailPath, float aspectRatio, DisplayOptions options, BitmapFrame bitmapFrame, BitmapCallback bitmapCallback, int defaultsMask, Object marker) {
        // 0x20 位表示 bitmapFrame 取默认值 null
        BitmapFrame effectiveFrame = (defaultsMask & 0x20) != 0 ? null : bitmapFrame;
        imageView.bindPlaceholder(placeholderRes, aspectRatio);
        // Paths recognised as network URLs are parsed as they are. Anything else is treated as a
        // local path and turned into a file URI.
        if (URLUtil.isNetworkUrl(thumbnailPath)) {
            CompatImageLoader.Loader loader = CompatImageLoader.Companion;
            Uri uri = Uri.parse(thumbnailPath);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(thumbnailPath)");
            loader.display(imageView, uri, options, effectiveFrame, null);
            return;
        }
        CompatImageLoader.Loader fileLoader = CompatImageLoader.Companion;
        File file = new File(thumbnailPath);
        Uri fromFile = Uri.fromFile(file);
        Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(File(thumbnailPath))");
        fileLoader.display(imageView, fromFile, options, effectiveFrame, null);
    }

    public static void bindImageThumbnailWithDefaults(CompatImageView imageView, String imagePath, int placeholderRes, int width, int height, float aspectRatio, File thumbnailFile, DisplayOptions displayOptions, BitmapFrame bitmapFrame, int defaultsMask, Object marker) {
        // Bit 0x40 drops the thumbnail file and bit 0x80 drops the caller's display options. For
        // example, a mask of 0xC0 loads the original image with neither of them.
        bindImageThumbnail(imageView, imagePath, placeholderRes, width, height, aspectRatio,
                (defaultsMask & 0x40) != 0 ? null : thumbnailFile,
                (defaultsMask & 0x80) != 0 ? null : displayOptions,
                null);
    }

    public static final void bindImageThumbnail(@NotNull CompatImageView imageView, @NotNull String imagePath, int placeholderRes, int maxWidth, int maxHeight, float aspectRatio, @Nullable File thumbnailFile, @Nullable DisplayOptions displayOptions, @Nullable BitmapFrame bitmapFrame) {
        String imagePathForLoad;
        boolean progressive;
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        // A null thumbnail file, or one that is missing or 1000 bytes or smaller, sends the load
        // to the original image without progressive loading.
        if (thumbnailFile == null || !AlbumInnerUtil.isValidFile(thumbnailFile)) {
            imagePathForLoad = imagePath;
            progressive = false;
        } else {
            String thumbnailPath = thumbnailFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(thumbnailPath, "thumbnailFile.absolutePath");
            progressive = true;
            imagePathForLoad = thumbnailPath;
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a("ThumbnailLoadHelper", "bindImageThumbnail useThumbnail=" + progressive + ", loadImagePath=" + imagePathForLoad + ", imagePath=" + imagePath);
        }
        // The builder starts from the caller's options. Those are then overridden with the target
        // size, circle crop, the progressive flag and the original path as the source.
        DisplayOptions.Builder builder = new DisplayOptions.Builder(displayOptions);
        builder.setWidth(maxWidth);
        builder.setHeight(maxHeight);
        builder.setCircleCrop(true);
        builder.setProgressive(progressive);
        builder.setSourcePath(imagePath);
        // Mask 64 is 0x40, which leaves bit 0x20 clear, so the caller's bitmapFrame reaches the
        // loader.
        loadThumbnail(imageView, placeholderRes, imagePathForLoad, aspectRatio, builder.build(), bitmapFrame, null, 64, null);
        // When the property is enabled, a fixed resource color is set as the view background in
        // addition to the image.
        if (ImageUrlProperties.isBackgroundHighlightEnabled()) {
            imageView.setBackgroundColor(imageView.getResources().getColor(2131102858));
        }
    }

    public static final void bindVideoThumbnail(@NotNull CompatImageView imageView, @NotNull String videoPath, int placeholderRes, int maxWidth, int maxHeight, float aspectRatio, @Nullable File thumbnailFile, @Nullable BitmapFrame bitmapFrame, @Nullable DisplayOptions displayOptions) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        boolean useThumbnailFile = false;
        String imagePath = videoPath;
        if (thumbnailFile != null && AlbumInnerUtil.isValidFile(thumbnailFile)) {
            useThumbnailFile = true;
            String absolutePath = thumbnailFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "thumbnailFile.absolutePath");
            imagePath = absolutePath;
        }
        DisplayOptions.Builder builder = new DisplayOptions.Builder(displayOptions);
        builder.setWidth(maxWidth);
        builder.setHeight(maxHeight);
        builder.setCircleCrop(true);
        builder.setProgressive(useThumbnailFile);
        builder.setSourcePath(videoPath);
        builder.setCornerRadius(placeholderRes);
        DisplayOptions newDisplayOption = builder.build();
        if (useThumbnailFile) {
            KLogger.a("ThumbnailLoadHelper", "bindVideoThumbnail useThumbnail=true, thumbnailFile=" + (thumbnailFile != null ? thumbnailFile.getAbsolutePath() : null) + ", videoPath=" + videoPath);
            // Mask 96 is 0x60 and includes bit 0x20, so loadThumbnail drops the frame. This branch
            // returns before the background highlight step.
            loadThumbnail(imageView, placeholderRes, imagePath, aspectRatio, newDisplayOption, null, null, 96, null);
            return;
        } else if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        File file = new File(videoPath);
        // A cached image for this video at the requested size is used when it already exists on
        // disk.
        File localCacheFile = MediaPathUtil.getLocalCacheFile(file, maxWidth, maxHeight);
        if (localCacheFile.exists()) {
            String cachePath = localCacheFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(cachePath, "localCacheFile.absolutePath");
            loadThumbnail(imageView, placeholderRes, cachePath, aspectRatio, newDisplayOption, null, null, 96, null);
        } else {
            // Otherwise the placeholder is shown and the loader reads the video file itself, with
            // bitmapFrame passed along.
            imageView.bindPlaceholder(placeholderRes, aspectRatio);
            CompatImageLoader.Loader loader = CompatImageLoader.Companion;
            Uri fromFile = Uri.fromFile(file);
            Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(videoFile)");
            loader.loadWithListener(imageView, fromFile, newDisplayOption, bitmapFrame);
        }
        if (ImageUrlProperties.isBackgroundHighlightEnabled()) {
            imageView.setBackgroundColor(imageView.getResources().getColor(2131102858));
        }
    }

}

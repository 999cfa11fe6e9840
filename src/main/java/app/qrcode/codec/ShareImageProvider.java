/*
 * Declares what a share-image source must supply: its share method, mode, name and configuration,
 * and the thumbnail, preview and composed bitmaps built from a ShareImageData.Builder. It also
 * turns a bitmap into bytes or into a file in a given directory at a chosen quality, with the
 * compression format picked per image.
 */
package app.qrcode.codec;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import share.ShareConfiguration;
import share.ShareImageConfig;

import sharedata.ShareImageData;

@Metadata
public interface ShareImageProvider {
   @NotNull
   String getShareMethod();

   @NotNull
   String getShareMode();

   @NotNull
   ShareConfiguration getConfiguration();

   @NotNull
   Bitmap.CompressFormat getCompressFormat(@NotNull Bitmap image);

   @Nullable
   Bitmap composeImage(@NotNull ShareImageConfig config, @Nullable Bitmap thumbnail, @NotNull ShareImageData.Builder dataBuilder);

   @NotNull
   String getShareName();

   @Nullable
   Bitmap createPreview(@NotNull ShareImageData.Builder dataBuilder);

   @Nullable
   Bitmap createThumbnail(@NotNull ShareImageData.Builder dataBuilder);

   @Nullable
   byte[] toBytes(@Nullable Bitmap image, int quality);

   /**
    * The image and the returned file are both nullable, so callers must handle a missing bitmap
    * and a missing file.
    */
   @Nullable
   File saveToFile(@Nullable Bitmap image, int quality, @NotNull File dir);
}

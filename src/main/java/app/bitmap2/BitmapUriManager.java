/*
 * Decodes images from Uris into Bitmaps and encodes Bitmaps back to Uris, with streams opened
 * through UriStreams. decodeWithParams first reads bounds and EXIF orientation through
 * readImageSize, which calls readExifRotation. It then picks a power-of-two sample size from the
 * DecodeParams limits, decodes, and rotates the pixels upright with applyExifRotation. Finally it
 * hands the bitmap to the params' BitmapTransformer for scaling. encode writes a Bitmap and steps
 * quality down when a byte limit is set. The two scaler singletons are shared by every
 * DecodeParams built with sample mode 1 or 2.
 */
package app.bitmap2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;

import com.velbeno.utility.Log;

import geometry.Dimension;

import app.startup2.LogOptFlag;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Metadata;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BitmapUriManager {

  /**
   * Shared stateless scalers and the singleton used to reach the instance helpers; all three are
   * assigned in the static block at the end of the class.
   */
  public static final ExactBitmapScaler exactScaler;
  public static final InsideBitmapScaler insideScaler;
  public static final BitmapUriManager INSTANCE;

  @Nullable
  @JvmStatic
  @JvmOverloads
  public static Bitmap decode(@NotNull Uri uri) throws IOException {
    // Mask 7 selects every default: limits of -1 and sample mode 1. With no positive limits there
    // is no sampling and no transformer call, so only EXIF rotation is applied.
    return decodeWithParams(uri, new DecodeParams(0, 0, 0, 7, null));
  }

  @JvmStatic
  @JvmOverloads
  public static void  encode(@NotNull Bitmap bitmap, @NotNull Uri uri, @NotNull EncodeParams encodeParams) {
    // When the resolver returns a null stream, nothing is written and no error is raised.
    try (OutputStream outputStream = UriStreams.openOutputStream(uri)) {
      if (outputStream != null) {
        int maxBytes = encodeParams.maxBytes;
        Bitmap.CompressFormat format = encodeParams.format;
        int quality = encodeParams.quality;
        // The check compares the uncompressed in-memory size, not the encoded size, with the
        // limit. A maxBytes of -1 (the EncodeParams default) or Integer.MAX_VALUE turns it off.
        boolean shouldCompress = maxBytes > 0 && maxBytes < Integer.MAX_VALUE && bitmap.getByteCount() > maxBytes;
        if (shouldCompress) {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          bitmap.compress(format, quality, baos);
          int size = baos.size();
          // Quality drops by 10 while the output is over the limit and quality is above 10. From
          // 100 it tries 100, 90, down to 10; from 95 the last attempt is 5. If the last attempt
          // is still too large, that output is written anyway.
          while (size > maxBytes && quality > 10) {
            // reset discards the previous attempt so only the final encoding ends up in the
            // buffer.
            baos.reset();
            quality = quality - 10;
            bitmap.compress(format, quality, baos);
            size = baos.size();
          }
          baos.close();
          try (BufferedOutputStream stream = new BufferedOutputStream(outputStream)) {
            stream.write(baos.toByteArray());
            stream.flush();
          }
        } else {

          try (BufferedOutputStream stream = new BufferedOutputStream(outputStream)) {
            bitmap.compress(format, quality, stream);
            stream.flush();
          }
        }
      }
    } catch (Throwable tr) {
      if (LogOptFlag.logOptFlag != 0) {
        tr.printStackTrace();
      }
      // rethrow lets checked exceptions such as IOException pass through unwrapped, even though
      // the method declares none.
      throw rethrow(tr);
    }
  }

  @JvmStatic
  public static int readExifRotation(@NotNull Uri uri) throws IOException {
    try {
      ExifInterface exif = null;
      // A null stream leaves exif null, so the method returns 0.
      try (InputStream stream = UriStreams.openInputStream(uri)) {
        if (stream != null) {
          exif = new ExifInterface(stream);
        }
      }
      int degree = 0;
      if (exif != null) {
        int orientation = exif.getAttributeInt("Orientation", 1);
        // Only plain rotation values map to degrees: 3 gives 180, 6 gives 90 and 8 gives 270. The
        // default 1 and every other value, including the mirrored ones, give 0.
        switch (orientation) {
          case 3:
            degree = 180;
            break;
          case 6:
            degree = 90;
            break;
          case 8:
            degree = 270;
            break;
        }
        if (LogOptFlag.logOptFlag != 0) {
          Log.g("BitmapUriManager", "degree = " + degree);
        }
      }
      return degree;
    } catch (Throwable tr) {
      if (LogOptFlag.logOptFlag != 0) {
        tr.printStackTrace();
      }
      throw tr;
    }
  }

  /**
   * Doubles from 1 until the next step would exceed value; for example, 6 gives 4 and 8 gives 8,
   * while 0, 1 and negative inputs give 1.
   */
  public final int largestPowerOfTwoNotAbove(int value) {
    int result = 1;
    while (true) {
      int next = result * 2;
      if (next > value) {
        return result;
      }
      result = next;
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets the original exception object propagate unchanged. The return
    // type exists only so callers can write throw rethrow(...).
    throw (T) thrown;
  }

  @NotNull
  @JvmStatic
  public static Dimension readImageSize(@NotNull Uri uri) throws IOException {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Only bounds are decoded, so outWidth and outHeight are filled without allocating pixels.
    options.inJustDecodeBounds = true;

    try (InputStream stream = UriStreams.openInputStream(uri)) {
      if (stream != null) {
        BitmapFactory.decodeStream(stream, null, options);
      }
    }
    // The Uri is opened a second time for EXIF because the first stream has already been consumed
    // and closed.
    int degree = readExifRotation(uri);
    int w = options.outWidth;
    int h = options.outHeight;
    if (LogOptFlag.logOptFlag != 0) {
      Log.g("BitmapUriManager", "size(" + w + " : " + h + ")");
    }
    // For 90 or 270 degrees, width and height are swapped, so a 4000x3000 image tagged 90 is
    // reported as 3000x4000, matching the upright bitmap.
    return (degree == 90 || degree == 270) ?
            new Dimension(h, w) :
            new Dimension(w, h);
  }

  public final Bitmap applyExifRotation(Uri uri, Bitmap bitmap) throws IOException {
    int degree = readExifRotation(uri);
    if (degree != 0) {
      Matrix matrix = new Matrix();
      matrix.setRotate(degree);
      Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0,
              bitmap.getWidth(), bitmap.getHeight(),
              matrix, false);
      // createBitmap may return the same object; recycling it in that case would invalidate the
      // bitmap being returned.
      if (!newBitmap.equals(bitmap)) {
        bitmap.recycle();
      }
      bitmap = newBitmap;
    }
    return bitmap;
  }

  @Nullable
  @JvmStatic
  @JvmOverloads
  public static Bitmap decodeWithParams(@NotNull Uri uri, @NotNull DecodeParams decodeParams) throws IOException {
    // The size already accounts for EXIF rotation, so the limits apply to the upright orientation.
    Dimension size = readImageSize(uri);
    int w = decodeParams.getMaxWidth();
    int h = decodeParams.getMaxHeight();
    int sampleMode = decodeParams.getSampleMode();
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inMutable = decodeParams.isMutable();
    int sampleSize = 1;
    // Sampling happens only when both limits are positive and the image exceeds one of them. Mode
    // 1 takes the larger ratio and other modes the smaller. A 4000x3000 image with 1000x1000
    // limits gives max(4,3)=4, or min(4,3)=3, which the power-of-two step turns into 2. A 1500x800
    // image gives min(1,0)=0, which becomes 1.
    if (w > 0 && h > 0 && (size.width > w || size.height > h)) {
      if (sampleMode == 1) {
        sampleSize = Math.max(size.width / w, size.height / h);
      } else {
        sampleSize = Math.min(size.width / w, size.height / h);
      }
      //取一个小的
      sampleSize = INSTANCE.largestPowerOfTwoNotAbove(sampleSize);
      options.inSampleSize = sampleSize;
    }
    // Density scaling is set only when both values are positive; DecodeParams defaults both to -1.
    if (decodeParams.getTargetDensity() > 0 && decodeParams.getDensity() > 0) {
      options.inTargetDensity = decodeParams.getTargetDensity();
      options.inDensity = decodeParams.getDensity();
    }
    Bitmap bitmap = null;
    try {
      if (decodeParams.isPreferSrgb()) {
        options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
      }
      try (InputStream stream = UriStreams.openInputStream(uri)) {
        if (stream != null) {
          bitmap = BitmapFactory.decodeStream(stream, null, options);
        }
      }
    } catch (Throwable tr) {
      if (LogOptFlag.logOptFlag != 0) {
        tr.printStackTrace();
      }
      // Any decode failure, including out-of-memory errors, becomes a null result. Exceptions from
      // readImageSize above are not caught here.
      bitmap = null;
    }
    if (bitmap == null) {
      if (LogOptFlag.logOptFlag != 0) {
        Log.d("BitmapUriManager", "bitmap[" + uri + "] is null");
      }
      return null;
    }
    // Rotation comes before the transformer so scaling sees the upright width and height.
    bitmap = INSTANCE.applyExifRotation(uri, bitmap);
    // The transformer runs only with positive limits. Its result replaces the bitmap, and the
    // pre-transform bitmap is not recycled here.
    if (w > 0 && h > 0) {
      BitmapTransformer callback = decodeParams.getCallback();
      if (callback != null) {
        bitmap = callback.transform(bitmap, w, h);
      }
    }
    return bitmap;
  }

  public static final class EncodeParams {
    @NotNull
    public final Bitmap.CompressFormat format;
    public final int quality;
    /**
     * -1 means no size limit; the field is not final, so callers set it after construction.
     */
    public int maxBytes;

    public EncodeParams() {
      this(Bitmap.CompressFormat.JPEG, 100);
    }

    public EncodeParams(@NotNull Bitmap.CompressFormat format, int quality) {

      this.format = format;
      this.quality = quality;
      this.maxBytes = -1;
    }
  }

  /**
   * mutable, preferSrgb, callback and both densities can be changed after construction; callback
   * is preset from sampleMode.
   */
  public static final class DecodeParams {
    public boolean mutable;
    public boolean preferSrgb;
    public final int maxWidth;
    public final int maxHeight;
    public final int sampleMode;
    @Nullable
    public BitmapTransformer callback;
    public int targetDensity;
    public int density;

    public final int getDensity() {
      return this.density;
    }

    public final boolean isMutable() {
      return this.mutable;
    }

    public final boolean isPreferSrgb() {
      return this.preferSrgb;
    }

    public final int getTargetDensity() {
      return this.targetDensity;
    }

    public final int getMaxHeight() {
      return this.maxHeight;
    }

    public final int getMaxWidth() {
      return this.maxWidth;
    }

    @Nullable
    public final BitmapTransformer getCallback() {
      return this.callback;
    }

    public final int getSampleMode() {
      return this.sampleMode;
    }

    public DecodeParams() {
      this(0, 0, 0, 7, null);
    }

    public DecodeParams(int maxWidth, int maxHeight, int sampleMode) {
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
      this.sampleMode = sampleMode;
      BitmapTransformer scaler = null;
      // Mode 1 picks the aspect-preserving inside scaler and mode 2 the exact scaler. Any other
      // mode leaves callback null, so only sampling and rotation apply.
      switch (sampleMode) {
        case 1:
          scaler = INSTANCE.insideScaler;//采样最大
          break;
        case 2:
          scaler = INSTANCE.exactScaler;//采样最小
          break;
      }
      this.callback = scaler;
      this.targetDensity = -1;
      this.density = -1;
    }

    /**
     * Default-argument form: bit 1 replaces maxWidth with -1, bit 2 replaces maxHeight with -1,
     * and bit 4 replaces sampleMode with 1. Mask 7 ignores all three arguments.
     */
    public DecodeParams(int maxWidth, int maxHeight, int sampleMode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
      this((mask & 1) != 0 ? -1 : maxWidth,
              (mask & 2) != 0 ? -1 : maxHeight,
              (mask & 4) != 0 ? 1 : sampleMode);
    }
  }

  @Metadata
  public interface BitmapTransformer {
    @NotNull
    Bitmap transform(@NotNull Bitmap bitmap, int maxWidth, int maxHeight);
  }

  /**
   * Returns the input when it already fits. Otherwise it scales to the rect from Dimension.fitRect,
   * and the input is not recycled.
   */
  public static final class InsideBitmapScaler implements BitmapTransformer {
    @Override
    @NotNull
    public Bitmap transform(@NotNull Bitmap bitmap, int maxWidth, int maxHeight) {
      Bitmap transformed;
      int w = bitmap.getWidth();
      int h = bitmap.getHeight();
      if (w <= maxWidth && h <= maxHeight) {
        transformed = bitmap;
        return transformed;
      } else {
        Rect rect = Dimension.fitRect(w, h, maxWidth, maxHeight);
        transformed = Bitmap.createScaledBitmap(bitmap, rect.width(), rect.height(), true);
        return transformed;
      }
    }
  }

  /**
   * Scales to exactly maxWidth by maxHeight without keeping the aspect ratio. It returns the input
   * unchanged only when the input already has that size, and the input is not recycled.
   */
  public static final class ExactBitmapScaler implements BitmapTransformer {
    @Override
    @NotNull
    public Bitmap transform(@NotNull Bitmap bitmap, int maxWidth, int maxHeight) {
      Bitmap transformed;
      int w = bitmap.getWidth();
      int h = bitmap.getHeight();
      if (w == maxWidth && h == maxHeight) {
        transformed = bitmap;
        return transformed;
      } else {
        transformed = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
        return transformed;
      }
    }
  }

  static {
    INSTANCE = new BitmapUriManager();
    exactScaler = new ExactBitmapScaler();
    insideScaler = new InsideBitmapScaler();
  }
}

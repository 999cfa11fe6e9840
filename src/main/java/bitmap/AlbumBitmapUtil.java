/*
 * Reads image and video dimensions while honoring EXIF or stream rotation, grabs first-frame video
 * thumbnails, writes bitmaps as JPEG, and decodes a file into a bitmap sized to a requested box.
 * The decoder is the main path. It classifies the path with regexes cached in MediaPatterns.
 * Stills go through getImageSize, BitmapFactory sampling, rotation and rescaling. Videos and GIFs
 * go to createVideoFrameThumbnail, then to platform and video-helper fallbacks. Failures are
 * logged or passed to handlers and end as a null result rather than a thrown exception.
 */
package bitmap;

import albumsdk.AlbumEventTracker;
import album2.AlbumErrorHandler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import com.velbeno.utility.KLogger;

import debug.DebugFlags;

import files.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import geometry.Dimension;
import kotlin.io.FilesKt;
import org.apache.commons.io.IOUtils;
import util.MainThreadRunner;
import util.StringUtils2;

import kotlin.jvm.JvmStatic;

/**
 * All methods are static; the only shared state is the paint field, created once at class load.
 */
public final class AlbumBitmapUtil {
   @NotNull
   public static final AlbumBitmapUtil INSTANCE = new AlbumBitmapUtil();
   @NotNull
   public static final Paint paint;

   static {
      paint = new Paint(7);
   }

   /**
    * Maps the EXIF orientation tag to degrees: 3 gives 180, 6 gives 90 and 8 gives 270. Any other
    * value, including the default 1, the mirrored orientations, or a read failure, gives 0.
    */
   @JvmStatic
   public static final int getExifRotation(@NotNull String path) {
      int rotation = 0;
      try {
         int orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
         if (orientation == 3) {
            rotation = 180;
         } else if (orientation == 6) {
            rotation = 90;
         } else if (orientation == 8) {
            rotation = 270;
         }
      } catch (Exception e) {
         // A missing or unreadable file is only printed, so callers cannot tell a failure from an
         // upright image.
         e.printStackTrace();
      }
      return rotation;
   }

   /**
    * Returns the display size, with width and height swapped when the content is turned a quarter
    * turn. Paths ending in .jif or .mp4, compared without case, read container metadata.
    * Everything else only decodes bounds, so no pixel memory is allocated.
    */
   @JvmStatic
   @NotNull
   public static final Dimension getImageSize(@NotNull String file) {
      String lower = file.toLowerCase(java.util.Locale.ROOT);
      if (!StringsKt.endsWith(lower, ".jif", false) && !StringsKt.endsWith(lower, ".mp4", false)) {
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inJustDecodeBounds = true;
         // In bounds mode the sizes arrive in options rather than as a returned bitmap.
         BitmapFactory.decodeFile(file, options);
         int rotation = getExifRotation(file);
         // Example: a 4000x3000 photo with EXIF orientation 6 reports 3000x4000.
         return rotation != 90 && rotation != 270 ? new Dimension(options.outWidth, options.outHeight) : new Dimension(options.outHeight, options.outWidth);
      }

      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      try {
         retriever.setDataSource(file);
         // A missing key yields 0, which forces the fallback below; a non-numeric value throws and
         // is only logged.
         String widthText = retriever.extractMetadata(18);
         int width;
         if (widthText != null) {
            width = Integer.parseInt(widthText);
         } else {
            width = 0;
         }

         String heightText = retriever.extractMetadata(19);
         int height;
         if (heightText != null) {
            height = Integer.parseInt(heightText);
         } else {
            height = 0;
         }

         String rotationText = retriever.extractMetadata(24);
         int rotation = 0;
         if (rotationText != null) {
            rotation = Integer.parseInt(rotationText);
         }

         // Only positive sizes are trusted; otherwise execution passes the finally block and
         // reaches the video helper.
         if (width > 0 && height > 0) {
            return rotation != 90 && rotation != 270 ? new Dimension(width, height) : new Dimension(height, width);
         }
      } catch (Throwable e) {
         KLogger.d("KsAlbumBitmapUtil", "getDimension retriever extract Dimension error: " + e.getMessage(), e);
      } finally {
         try {
            // Released in finally so the native retriever is freed on both the return path and the
            // error path; release errors are only logged.
            retriever.release();
         } catch (Throwable e) {
            KLogger.d("KsAlbumBitmapUtil", "getDimension retriever.release() error: " + e.getMessage(), e);
         }
      }

      // Metadata was missing or unreadable, fall back to the video helper
      return AlbumEventTracker.INSTANCE.getVideoUtil().getVideoDimensions(file);
   }

   /**
    * Grabs the frame at time zero and post-processes it by mode. Mode 1 caps the longer side at
    * 512 pixels, keeping the aspect ratio, and mode 3 extracts a 96x96 thumbnail. Any other mode
    * returns the full frame. Returns null when the source cannot be read.
    */
   @JvmStatic
   @Nullable
   public static final Bitmap createVideoFrameThumbnail(@Nullable String path, int mode) {
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      Bitmap frame;
      try {
         retriever.setDataSource(path);
         frame = retriever.getFrameAtTime(0L);
      } catch (Exception e) {
         KLogger.d("KsAlbumBitmapUtil", "createVideoFirstFrameThumbnail retriever.getFrameAtTime error: " + e.getMessage(), e);
         frame = null;
      } finally {
         try {
            retriever.release();
         } catch (Exception e) {
            KLogger.d("KsAlbumBitmapUtil", "createVideoFirstFrameThumbnail retriever.release() error: " + e.getMessage(), e);
         }
      }

      if (frame == null) {
         return null;
      }

      if (mode == 1) {
         // Limit the longer side to 512 pixels
         int width = frame.getWidth();
         int height = frame.getHeight();
         float maxSide = (float)Math.max(width, height);
         if (maxSide > 512.0F) {
            float scale = 512.0F / maxSide;
            // Example: a 1920x1080 frame gives scale 0.2667 and a 512x288 result. The original is
            // recycled because the new bitmap replaces it.
            Bitmap scaled = Bitmap.createScaledBitmap(frame, Math.round((float)width * scale), Math.round(scale * (float)height), true);
            frame.recycle();
            return scaled;
         }
      } else if (mode == 3) {
         Bitmap thumbnail = ThumbnailUtils.extractThumbnail(frame, 96, 96, 2);
         // Guarded so that a frame already recycled is not recycled again.
         if (!frame.isRecycled()) {
            frame.recycle();
         }
         return thumbnail;
      }

      return frame;
   }

   /**
    * Writes the bitmap as JPEG at the given quality, replacing any existing file content. The File
    * is returned whatever happened. An IOException is logged along with whether the parent
    * directory exists and is writable.
    */
   @JvmStatic
   @NotNull
   public static final File saveBitmapToFile(@NotNull Bitmap bitmap, @NotNull String filepath, int quality) {
      File file = new File(filepath);
      BufferedOutputStream stream = null;

      try {
         stream = new BufferedOutputStream(new FileOutputStream(file));
         bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
         stream.flush();
      } catch (IOException e) {
         KLogger.d("KsAlbumBitmapUtil", "saveBitmapFile exception", e);
         File parentFile = (new File(filepath)).getParentFile();
         if (parentFile == null) {
            KLogger.c("KsAlbumBitmapUtil", "Not exists file parent " + filepath);
         } else {
            KLogger.c("KsAlbumBitmapUtil", "saveBitmapFile exception " + parentFile.exists() + ", " + parentFile.canWrite());
         }
      } finally {
         // Also runs when opening the stream failed and stream is still null.
         IOUtils.closeQuietly(stream);
      }

      return file;
   }

   /**
    * Decodes path into a bitmap no larger than reqWidth x reqHeight, or exactly that size when
    * exactSize is set. A non-positive size keeps the natural size, and density scaling applies
    * only when both densities are positive. Returns null for a null or missing path and for decode
    * failures.
    */
   public static Bitmap decodeSampledBitmap$default(AlbumBitmapUtil util, String path, int reqWidth, int reqHeight, boolean exactSize, int targetDensity, int density, int defaultMask, Object unused) {
      // Bits in defaultMask mark parameters that take their default value
      if ((defaultMask & 2) != 0) {
         reqWidth = 0;
      }

      if ((defaultMask & 4) != 0) {
         reqHeight = 0;
      }

      if ((defaultMask & 8) != 0) {
         exactSize = false;
      }

      if ((defaultMask & 16) != 0) {
         targetDensity = -1;
      }

      if ((defaultMask & 32) != 0) {
         density = -1;
      }

      Bitmap result = null;
      if (path != null && (new File(path)).exists()) {
         long start = MainThreadRunner.nowNanos();
         // Compiled on first use and cached in MediaPatterns for later calls.
         if (MediaPatterns.videoPattern == null) {
            MediaPatterns.videoPattern = Pattern.compile(".*\\.(asf|avi|avs|flv|m4v|mkv|mov|mp4|mpeg|wav|wmv|jif)$", 2);
         }
         Pattern videoPattern = MediaPatterns.videoPattern;
         boolean isVideo = videoPattern != null && videoPattern.matcher(path).matches();

         // After the video check, a .gif path is the only kind that can match the second pattern,
         // and it also falls through to the thumbnail path below.
         if (!isVideo) {
            if (MediaPatterns.mp4GifPattern == null) {
               MediaPatterns.mp4GifPattern = Pattern.compile(".*\\.(mp4|jif|gif)$", 2);
            }
            Pattern mp4GifPattern = MediaPatterns.mp4GifPattern;
            boolean isAnimated = mp4GifPattern != null && mp4GifPattern.matcher(path).matches();

            if (!isAnimated) {
               // Comes from getImageSize, so EXIF rotation is already applied to these bounds.
               Dimension size = getImageSize(path);
               BitmapFactory.Options options = new BitmapFactory.Options();
               if (reqWidth > 0 && reqHeight > 0) {
                  int width = size.width;
                  if (width > reqWidth || size.height > reqHeight) {
                     // The sample size is an integer ratio: min keeps both sides at or above the
                     // request, while max shrinks further. Example: 4000x3000 into 1000x1000 gives
                     // 3 with exactSize and 4 without. A ratio of 0 or 1 decodes at full size.
                     options.inSampleSize = exactSize ? Math.min(width / reqWidth, size.height / reqHeight) : Math.max(width / reqWidth, size.height / reqHeight);
                  }
               }

               if (targetDensity > 0 && density > 0) {
                  options.inTargetDensity = targetDensity;
                  options.inDensity = density;
               }

               Bitmap decoded;
               try {
                  decoded = BitmapFactory.decodeFile(path, options);
               } catch (Throwable e) {
                  AlbumErrorHandler handler = AlbumEventTracker.INSTANCE.getCrashHandler();
                  if (handler != null) {
                     handler.onException(e);
                  }
                  decoded = null;
               }

               if (decoded == null) {
                  return result;
               }

               String extension = FilesKt.getExtension(new File(path));
               // EXIF rotation is applied here only to GIF, WebP and HEIC/HEIF paths; other
               // formats keep the decoder's orientation.
               if (FileUtils.isGifExtension(extension) || FileUtils.isWebpExtension(extension) || StringUtils2.endsWithAny(path, ".heic", "heif")) {
                  int rotation = getExifRotation(path);
                  if (rotation != 0) {
                     Matrix matrix = new Matrix();
                     matrix.setRotate((float)rotation);
                     Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, false);
                     // createBitmap can hand back the same instance, so the source is recycled
                     // only when a new bitmap was made.
                     if (rotated != decoded) {
                        decoded.recycle();
                     }
                     decoded = rotated;
                  }
               }

               if (decoded != null && reqWidth > 0 && reqHeight > 0) {
                  int width = decoded.getWidth();
                  int height = decoded.getHeight();
                  if (width > 0 && height > 0) {
                     if (exactSize) {
                        // exactSize stretches to the exact box regardless of aspect ratio.
                        // Otherwise fitRect picks the target size, and it is applied only when the
                        // bitmap exceeds the request.
                        if (width != reqWidth || height != reqHeight) {
                           decoded = Bitmap.createScaledBitmap(decoded, reqWidth, reqHeight, true);
                        }
                     } else if (width > reqWidth || height > reqHeight) {
                        Rect rect = Dimension.fitRect(width, height, reqWidth, reqHeight);
                        decoded = Bitmap.createScaledBitmap(decoded, rect.width(), rect.height(), true);
                     }
                  }
               }

               result = decoded;
               // Timing is logged only when the debug flag is nonzero.
               if (DebugFlags.LOG_OPT_FLAG != 0) {
                  KLogger.a("KsAlbumBitmapUtil", "decodeFile " + path + ", cost=" + MainThreadRunner.elapsedSince(start) + ", thread=" + Thread.currentThread());
               }
               return result;
            }
         }

         // The fallbacks run in order. The frame grabber comes first in mode 2, which returns the
         // full first frame. Next is the platform video thumbnail, then the video helper, which is
         // given the smaller requested side.
         try {
            Bitmap thumbnail = createVideoFrameThumbnail(path, 2);
            KLogger.f("KsAlbumBitmapUtil", "createVideoFirstFrameThumbnail bitmap==null " + (thumbnail == null) + ", file=" + path);
            if (thumbnail == null) {
               thumbnail = ThumbnailUtils.createVideoThumbnail(path, 2);
               KLogger.f("KsAlbumBitmapUtil", "ThumbnailUtils.createVideoThumbnail bitmap==null " + (thumbnail == null) + ", file=" + path);
               if (thumbnail == null) {
                  thumbnail = AlbumEventTracker.INSTANCE.getVideoUtil().extractFrame(new File(path), Math.min(reqWidth, reqHeight));
                  KLogger.f("KsAlbumBitmapUtil", "videoUtil.getThumbBitmap bitmap==null " + (thumbnail == null) + ", file=" + path);
               }
            }
            result = thumbnail;
         } catch (Throwable e) {
            // Errors are reported and leave result null.
            AlbumEventTracker.INSTANCE.getErrorReporter().logException("KsAlbumBitmapUtil", "decodeFile error: " + e.getMessage(), e, 1);
         }
      }

      return result;
   }
}

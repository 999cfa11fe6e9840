/*
 * Builds cache file paths for dumped images and writes images to disk, either by compressing a
 * Bitmap or by copying an already encoded source file. ensureCacheDirectory resolves the cache
 * directory, creates it once, and stores it in the shared static diskCachePath, which
 * getFileCachePath reads right after calling it. saveBitmapToFileWithSaveResult picks how to write
 * from the ImageSaveResult code. Failures are logged and swallowed, so callers get no status back.
 */
package com.kwai.video.editorsdk2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.minecraft.model.EditorSdk2UtilsV2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// 图片dump的文件缓存工具
public class ImageDumpCacheManager {
  /**
   * Stays null until a directory has been resolved and exists on disk; while it is null, the next
   * ensureCacheDirectory call tries again.
   */
  public static String diskCachePath = null;

  public static synchronized void ensureCacheDirectory()
  {
    if (diskCachePath != null) return;
    String path = NorsaTra2Utils.getImageDiskCachePath();
    if (path == null) {
      diskCachePath = null;
      return;
    }
    File cacheDirectoryFile = new File(path);
    // exists() is checked first because mkdirs returns false for a directory that is already
    // there, which would otherwise be treated as a failure.
    if (!cacheDirectoryFile.exists() && !cacheDirectoryFile.mkdirs()) {
      diskCachePath = null;
      return;
    }
    diskCachePath = path;
  }

  public static Bitmap loadBitmapFromFile(String filepath)
  {
    if (filepath == null) return null;
    return BitmapFactory.decodeFile(filepath);
  }

  public static void saveBitmapToFile(Bitmap bitmap, String outfilepath)
  {
    saveBitmapToFile(bitmap, outfilepath, Bitmap.CompressFormat.JPEG, 100);
  }

  static public void copyFile(String srcFile, String distFile)
  {
    File src = new File(srcFile);
    File dist = new File(distFile);
    try (InputStream in = new FileInputStream(src);
         OutputStream out = new FileOutputStream(dist)) {
      // Copies in 1 KB chunks; read returns -1 at end of stream, which ends the loop.
      byte[] buffer = new byte[1024];
      int length;
      while ((length = in.read(buffer)) > 0) {
        out.write(buffer, 0, length);
      }
      EditorSdkLogger.i("ImageDumpCacheManager", "copyFile success");
    } catch (IOException e) {
      EditorSdkLogger.e("ImageDumpCacheManager", "copyFile failed source:" + srcFile + " target:" + distFile);
      e.printStackTrace();
    }
  }

  public static String getFileCachePath(long currentTime, int screenWidth, int screenHeight)
  {
    ensureCacheDirectory();
    if (diskCachePath == null) return null;
    // For example, time 1500 and a 720x1280 screen give "<cache dir>/1500_720_1280_dump.jpeg".
    return diskCachePath + File.separator + Long.toString(currentTime) + "_" + screenWidth + "_" +
      screenHeight + "_dump.jpeg";
  }

  public static void saveBitmapToFileWithSaveResult(Bitmap bitmap, String filepath, EditorSdk2.ImageSaveResult saveResult)
  {
    if (filepath == null || filepath.isEmpty()) {
      EditorSdkLogger.e("ImageDumpCacheManager", "saveBitmapToFileWithSaveResult filepath == null !!");
      return;
    }

    // A null bitmap is allowed only for result code 1, the one route that copies sourcePath
    // instead of compressing; every other route, including a null saveResult, needs the bitmap.
    if ((saveResult == null || saveResult.result() != 1) && bitmap == null) {
      EditorSdkLogger.e("ImageDumpCacheManager", "bitmap == null !!");
      return;
    }

    if (saveResult != null) {
      switch (saveResult.result()) {
        case 1: {
          copyFile(saveResult.sourcePath(), filepath);
          break;
        }
        case 2: {
          saveBitmapToFile(bitmap, filepath, Bitmap.CompressFormat.JPEG, saveResult.encodeQuality());
          break;
        }
        case 3: {
          saveBitmapToFile(bitmap, filepath, Bitmap.CompressFormat.WEBP, saveResult.encodeQuality());
          break;
        }
        case 4: {
          // The bitmap's own width and height are passed, so the size is kept; bitmap is non-null
          // here because code 4 already passed the check above.
          EditorSdk2UtilsV2.compressBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), saveResult.encodeQuality(), filepath, true);
          break;
        }
        default: {
          saveBitmapToFile(bitmap, filepath);
        }
      }
    } else {
      saveBitmapToFile(bitmap, filepath);
    }
  }
  // 将内存中的bitmap转换为文件落盘
  public static void saveBitmapToFile(Bitmap bitmap, String outfilepath,
                                       Bitmap.CompressFormat format, int quality)
  {
    // A null path returns silently; bitmap is not checked here, so callers must pass a non-null
    // one.
    if (outfilepath == null) return;

    File out = new File(outfilepath);
    try (OutputStream os = new FileOutputStream(out)) {
      bitmap.compress(format, quality, os);
    } catch (IOException e) {
      EditorSdkLogger.e("ImageDumpCacheManager", "save bitmap failed");
      e.printStackTrace();
    }
  }
}

/*
 * Decodes an image file at a path into a Bitmap. The second entry point first tries the direct
 * decode. If that returns null, it reads a small file fully into memory and decodes the bytes.
 * Errors in that retry are swallowed, so callers get null.
 */
package com.kwai.kgfx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Keep;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import debug.DebugFlags;

@Keep
public class KGFXNativeLibrary {
    @Keep
    public static Bitmap LoadImageDataByFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks for 32-bit ARGB pixels instead of letting the decoder choose a config.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }

    @Keep
    public static Bitmap LoadImageDataByFile2(String path) {
        Bitmap bitmap = LoadImageDataByFile(path);
        if (null != bitmap) {
            return bitmap;
        }
        // Fall back to reading small files into memory and decoding the bytes
        File file = new File(path);
        // Only files from 1 to 102399 bytes are retried. A missing, empty or larger file goes
        // straight to returning the null result.
        if (file.exists() && file.length() > 0 && file.length() < 102400) {
            FileInputStream inputStream = null;
            byte[] buf = new byte[(int) file.length()];
            try {
                inputStream = new FileInputStream(file);
                inputStream.read(buf);
                // The byte-array decode passes no options, so the ARGB_8888 preference does not
                // apply here.
                bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length);
            } catch (Throwable e) {
                if (DebugFlags.debugEnabled != 0) {
                    e.printStackTrace();
                }
            } finally {
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return bitmap;
    }
}

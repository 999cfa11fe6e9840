package com.velbeno.gifshow.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/** Reads an image file into a bitmap and writes a bitmap back out as a JPEG file. */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** The decoded image, or null when the file cannot be decoded. */
    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Writes the bitmap to path as a JPEG of the given quality (0 to 100), replacing the file. */
    public static void saveToFile(Bitmap bitmap, String path, int quality) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("cannot encode " + path);
            }
        }
    }
}

package com.velbeno.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shrinks an image file to fit a largest width, height and file size, writing a JPEG copy into a
 * given folder. The work runs off the main thread: onStart and onBlockComplete are called there,
 * onComplete and onError on the main thread. blockNo is handed back unchanged so a caller can tell
 * its images apart.
 */
public final class ImageCompressHelper {

    public interface Callback {
        void onStart();

        /** The compressed copy is written; the caller may still replace it before onComplete. */
        void onBlockComplete(String outputPath, int blockNo);

        void onComplete(String outputPath, int blockNo);

        void onError(Throwable throwable);
    }

    private static final ImageCompressHelper INSTANCE = new ImageCompressHelper();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ImageCompressHelper getInstance() {
        return INSTANCE;
    }

    /** maxFileSize is in bytes; 0 or less leaves the size unchecked. */
    public void compress(Context context, File outputDir, String inputPath, int maxWidth, int maxHeight,
            int maxFileSize, int blockNo, Callback callback) {
        executor.execute(() -> {
            try {
                callback.onStart();
                String outputPath = compressToFile(outputDir, inputPath, maxWidth, maxHeight, maxFileSize);
                callback.onBlockComplete(outputPath, blockNo);
                mainHandler.post(() -> callback.onComplete(outputPath, blockNo));
            } catch (Throwable t) {
                mainHandler.post(() -> callback.onError(t));
            }
        });
    }

    private static String compressToFile(File outputDir, String inputPath, int maxWidth, int maxHeight,
            int maxFileSize) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputPath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("not an image: " + inputPath);
        }
        // Halve while the image is still at least twice the bounds, then scale the rest exactly.
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= maxWidth || bounds.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(inputPath, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("cannot decode " + inputPath);
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        // Lower the quality in steps of 10 until the file fits, down to 10.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxFileSize > 0 && bytes.size() > maxFileSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        File output = new File(outputDir, UUID.randomUUID() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(output)) {
            bytes.writeTo(out);
        }
        return output.getAbsolutePath();
    }
}

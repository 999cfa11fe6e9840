package page.monitor2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import com.kwai.framework.activitycontext.ActivityContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Ref;

/**
 * Saves a screenshot of the foreground activity's window as a JPEG file, for the page monitor's
 * dumps. It waits for the copy, so it is called off the main thread.
 */
public final class ScreenshotCapture {
    public static final ScreenshotCapture screenshotHelper = new ScreenshotCapture();

    private static final long COPY_TIMEOUT_MS = 1000L;

    private final Object lock = new Object();

    /** The monitor PixelCopyListener notifies once a copy has finished. */
    public static Object getLock(ScreenshotCapture helper) {
        return helper.lock;
    }

    /** True when the file was written; false with no foreground window or when the copy failed. */
    public boolean capture(File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        Window window = activity != null ? activity.getWindow() : null;
        if (window == null) {
            return false;
        }
        View decorView = window.getDecorView();
        if (decorView.getWidth() <= 0 || decorView.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        Ref.BooleanRef copied = new Ref.BooleanRef();
        synchronized (lock) {
            // The lock is held from the request to the wait, so the listener's notify cannot be missed.
            PixelCopy.request(window, bitmap, new PixelCopyListener(bitmap, copied), MainHandlerHolder.mainHandler);
            try {
                lock.wait(COPY_TIMEOUT_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        try {
            if (!copied.element) {
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (IOException e) {
                return false;
            }
        } finally {
            bitmap.recycle();
        }
    }
}

/*
 * Runs a native enhancement task that produces a lookup-table image, using either group cache
 * files or the first track asset of a project, and reports the outcome to a Listener through a
 * main-looper handler. start drops any native handle it still holds, increments runId, creates a
 * new handle and passes it the inputs. Results arrive through the @Keep callbacks onFinished and
 * onError. onFinished first writes the pixels to lut.png inside the output directory. Each
 * callback posts a release tagged with the current runId, so a release posted for an older run
 * cannot free the handle of a newer one. start and releaseNativeTask change nativeTask only while
 * holding lock.
 */
package com.kwai.video.editorsdk2.kve;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import androidx.annotation.Keep;

import com.kwai.video.editorsdk2.NorsaTra2Utils;
import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.minecraft.model.EditorSdk2V2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class EditorKveEnhanceTask {
    /**
     * Opaque handle from newNativeTask; 0 means no task is held, and every release path checks for
     * 0 before touching it.
     */
    public long nativeTask = 0;
    public final Object lock = new Object();
    /**
     * Counts started runs. Written under lock, so a posted release only frees the run it came from.
     */
    private volatile int runId = 0;
    public Handler handler;
    public interface Result {
        String getLutPath();
        int getEnhanceLevel();
        boolean getWithDehaze();
    }

    public interface Listener {
        void onFinish(Result result);
        void onError(EditorSdk2.NorsaTraError errorInfo);
        default void onCancelled() {
            EditorSdkLogger.i("EditorKveEnhanceTask cancelled");
        }
    }
    public Listener listener;

    public final native long newNativeTask();

    public final native int startNativeTaskNative(
        long task, String url, String outPath, boolean withDehaze, String[] cacheFiles, String cacheLabel, String[] groupCacheFiles
    );

    public final native void cancelNativeTask(long task);

    public final native void deleteNativeTask(long task);

    /**
     * Cancels before deleting, then sets the handle to 0. This makes repeated calls from cancel,
     * finalize and posted releases do nothing after the first.
     */
    public final void releaseNativeTask() {
        synchronized (lock) {
            if (nativeTask != 0) {
                cancelNativeTask(nativeTask);
                deleteNativeTask(nativeTask);
                nativeTask = 0;
            }
        }
    }

    /**
     * Compares the run captured when the release was posted with the current runId, under lock.
     * Example: run 3 posts a release, start then moves runId to 4, and the release sees 3 != 4 and
     * leaves the new task alone.
     */
    private void releaseNativeTaskForRun(int run) {
        synchronized (lock) {
            if (run == runId) {
                releaseNativeTask();
            }
        }
    }

    @Keep
    public final void onError(int code) {
        // When called from inside start, lock is already held and runId already names the new run,
        // so the posted release frees that run's handle.
        final int postedRun = this.runId;
        handler.post(new Runnable() {
            @Override
            public void run() {
                releaseNativeTaskForRun(postedRun);
            }
        });

        // The release is posted before this check, so the handle is freed even when no listener is
        // set.
        if (this.listener == null) {
            return;
        }

        // Code -20003 goes to onCancelled instead of onError.
        if (code == -20003) {
            handler.post(() -> notifyCancelled());
            return;
        }

        EditorSdk2.NorsaTraError err = new EditorSdk2.NorsaTraError();
        err.setCode(code);
        err.setType(7);

        handler.post(() -> notifyError(err));
    }

    @Keep
    public final void onFinished(
        String outputPath, int enhanceLevel, boolean withDehaze, int lutSize, int bytesPerPixel, ByteBuffer lutRaw) {
        // The file must be written before success is reported. A failed write is rerouted to
        // onError with -20018 or -20013, and that path also posts the release.
        int writeResult = writeLutFile(new File(outputPath), lutSize, bytesPerPixel, lutRaw);
        if (writeResult != 0) {
            onError(writeResult);
            return;
        }

        final int postedRun = this.runId;
        handler.post(new Runnable() {
            @Override
            public void run() {
                releaseNativeTaskForRun(postedRun);
            }
        });

        if (this.listener == null) {
            return;
        }

        handler.post(() -> notifyFinish(outputPath, enhanceLevel, withDehaze));
    }

    private void notifyCancelled() {
        listener.onCancelled();
    }

    private void notifyFinish(String outputPath, int enhanceLevel, boolean withDehaze) {
        this.listener.onFinish(new Result() {
            @Override
            public String getLutPath() {
                // Rebuilds the path from the output directory on each call; it names the same file
                // that writeLutFile created.
                return new File(outputPath, "lut.png").getAbsolutePath();
            }

            @Override
            public int getEnhanceLevel() {
                return enhanceLevel;
            }

            @Override
            public boolean getWithDehaze() {
                return withDehaze;
            }
        });
    }

    private void notifyError(EditorSdk2.NorsaTraError error) {
        this.listener.onError(error);
    }

    public static void releaseTask(EditorKveEnhanceTask task) {
        task.releaseNativeTask();
    }

    /**
     * Only frees the native handle; the listener gets no callback from this path.
     */
    public void cancel() {
        releaseNativeTask();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        releaseNativeTask();
    }

    /**
     * A null context falls back to the one the editor SDK was set up with. The handler uses the
     * main looper, so all listener calls arrive on the main thread.
     */
    public EditorKveEnhanceTask(Context context, Listener listener) {
        Context realContext = context;
        if (realContext == null) {
            realContext = NorsaTra2Utils.getContext();
        }
        this.handler = new Handler(realContext.getMainLooper());
        this.listener = listener;
    }

    public void start(EditorSdk2V2.VideoEditorProject project, String lutName) {
        start(project, lutName, false);
    }

    public void start(EditorSdk2V2.VideoEditorProject project, String lutName, boolean withDehaze) {
        start(project, lutName, withDehaze, null, null);
    }

    public void start(EditorSdk2V2.VideoEditorProject project, String lutName, boolean withDehaze, List<String> cacheFiles, String cacheLabels) {
        start(project, lutName, withDehaze, cacheFiles, cacheLabels, null);
    }

    public void start(EditorSdk2V2.VideoEditorProject project, String lutName,
        boolean withDehaze, List<String> cacheFiles,
        String cacheLabels, List<String> groupCacheFiles) {
        // The whole setup runs under lock, so a posted release cannot interleave between replacing
        // the handle and starting it.
        synchronized (lock) {
            if (this.nativeTask != 0) {
                cancelNativeTask(this.nativeTask);
                deleteNativeTask(this.nativeTask);
                this.nativeTask = 0;
            }
            // Incremented before the new handle exists, so any release still queued from the
            // previous run no longer matches.
            this.runId++;
            this.nativeTask = newNativeTask();
            if (this.nativeTask == 0) {
                onError(-20012);
                return;
            }

            // lutName is passed to the native call as the output path; null or empty fails with
            // -20013 after the handle was created.
            if (lutName == null || lutName.isEmpty()) {
                onError(-20013);
                return;
            }

            String[] cacheFilesArray = null;
            if (cacheFiles != null && !cacheFiles.isEmpty()) {
                cacheFilesArray = cacheFiles.toArray(new String[cacheFiles.size()]);
            }

            // Group cache files take precedence: url is passed as null and the project is not
            // examined at all.
            if (groupCacheFiles != null && groupCacheFiles.size() != 0) {
                String[] groupCacheFilesArray = groupCacheFiles.toArray(new String[groupCacheFiles.size()]);
                int err = startNativeTaskNative(this.nativeTask, null, lutName, withDehaze,
                    cacheFilesArray, cacheLabels, groupCacheFilesArray);
                if (err != 0) {
                    onError(err);
                }
                return;
            }

            // Without group cache files, the project needs at least one track, and only the first
            // asset's path is used.
            if (project == null || project.trackAssetsSize() == 0) {
                onError(-20013);
                return;
            }
            String url = project.trackAssets(0).assetPath();
            if (url == null || url.isEmpty()) {
                onError(-20013);
                return;
            }

            int err = startNativeTaskNative(this.nativeTask, url, lutName, withDehaze,
                cacheFilesArray, cacheLabels, null);
            // Zero means the task started; the result then arrives later through onFinished or
            // onError.
            if (err != 0) {
                onError(err);
            }
        }
    }

    private static final boolean assertionsOff = true;
    /**
     * Returns 0 on success, -20013 when output is not a usable directory, and -20018 when
     * creating, filling or compressing the bitmap throws. The bitmap is lutSize wide and
     * bytesPerPixel high in ARGB_8888, so lutRaw must hold lutSize * bytesPerPixel * 4 bytes; 512
     * by 512 needs 1,048,576.
     */
    public final int writeLutFile(File output, int lutSize, int bytesPerPixel, ByteBuffer lutRaw) {
        if (!assertionsOff) {
            //noinspection ConstantConditions
            if (!(null != output)) {
                throw new AssertionError();
            }
        }
        // mkdirs also returns false when the directory already exists, so only the exists and
        // isDirectory check below decides.
        if (!output.mkdirs()) {
            EditorSdkLogger.w("mkdirs for " + output.getAbsolutePath() + " failed, maybe already exists");
        }
        if (output.exists() && output.isDirectory()) {
            Bitmap bitmap;

            try {
                try (BufferedOutputStream outputStream =
                         new BufferedOutputStream(
                            new FileOutputStream(new File(output, "lut.png")))) {
                    bitmap = Bitmap.createBitmap(
                        lutSize,
                        bytesPerPixel,
                        Bitmap.Config.ARGB_8888
                    );

                    // This throws if lutRaw holds too few bytes; the catch turns that into -20018.
                    bitmap.copyPixelsFromBuffer(lutRaw);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return -20018;
            }
        } else {
            return -20013;
        }
        return 0;
    }
}

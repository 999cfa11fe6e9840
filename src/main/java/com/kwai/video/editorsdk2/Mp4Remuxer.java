/*
 * Java side of a native MP4 remuxer. Each start method creates one native remuxer, stores its
 * handle in nativeRemuxer, and hands the job to native code, which reports back through
 * onProgress, onError and onFinished. Those callbacks are reposted to the main looper and run
 * under the object's lock; onError and onFinished free the native handle before notifying the
 * listener. A new job is refused while a handle is held, so one instance runs one job at a time
 * and can start another once a terminal callback has released it.
 */
package com.kwai.video.editorsdk2;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Keep;

import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2Remux;

public class Mp4Remuxer {
    @Deprecated
    public static final int FLAGS_NO_FASTSTART = 1;

    @Keep
    public double clippedStartSec = 0;

    public static native long newNativeMp4Remuxer();

    public final native void deleteNativeMp4Remuxer(long ref);

    public final native void startRemuxNative(long ref, String inputFile, String outputFile, double startSec, double duration, int flags);

    public final native void startRemuxWithParamsNative(long ref, EditorSdk2Remux.PrivateRemuxParams params);

    public final native void startRemuxArrayNative(long ref, String[] inputFiles, String outputFile, int flags);

    public final native void cancelRemuxNative(long ref);

    /**
     * Bound to the application's main looper, so listener callbacks run on the main thread
     * whatever thread the callback methods are invoked from.
     */
    public final Handler mHandler;

    /**
     * Zero means no job is held; volatile so reads outside the lock see the latest handle.
     */
    public volatile long nativeRemuxer = 0;

    public Mp4RemuxerEventListener eventListener = null;

    public Mp4Remuxer(Context context) {
        mHandler = new Handler(context.getApplicationContext().getMainLooper());
    }

    /**
     * Zeroing the field after delete stops a second release from deleting the same handle, and
     * lets the next start pass its guard.
     */
    public final synchronized void releaseNativeRemuxer() {
        if (nativeRemuxer != 0) {
            deleteNativeMp4Remuxer(nativeRemuxer);
            nativeRemuxer = 0;
        }
    }

    /**
     * Does nothing when no handle is held; cancel itself never calls the listener.
     */
    public synchronized void cancel() {
        if (nativeRemuxer != 0) {
            cancelRemuxNative(nativeRemuxer);
        }
    }

    public RemuxTaskResult getRemuxResult() {
        return new RemuxTaskResultImpl(0, clippedStartSec);
    }

    /**
     * The listener runs on the main thread under the lock, after the handle is released, so it may
     * start a new job from inside the callback.
     */
    @Keep
    public final void onError(final int errorCode, final String description) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (Mp4Remuxer.this) {
                    Mp4Remuxer.this.releaseNativeRemuxer();
                    if (null != Mp4Remuxer.this.eventListener) {
                        Mp4Remuxer.this.eventListener.onError(new Mp4RemuxerException(errorCode, description));
                    }
                }
            }
        });
    }

    @Keep
    public final void onFinished(final boolean cancelled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (Mp4Remuxer.this) {
                    Mp4Remuxer.this.releaseNativeRemuxer();
                    if (null != Mp4Remuxer.this.eventListener) {
                        if (cancelled) {
                            Mp4Remuxer.this.eventListener.onCancelled();
                        } else {
                            Mp4Remuxer.this.eventListener.onFinished();
                        }
                    }
                }
            }
        });
    }

    /**
     * Unlike the terminal callbacks, this one leaves the native handle alive.
     */
    @Keep
    public final void onProgress(final double progress) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (Mp4Remuxer.this) {
                    if (null != Mp4Remuxer.this.eventListener) {
                        Mp4Remuxer.this.eventListener.onProgress(progress);
                    }
                }
            }
        });
    }

    /**
     * The handle and listener are set under the lock before any validation, so invalid params must
     * release the handle again; that error reaches the listener synchronously on the caller's
     * thread, not through mHandler.
     */
    public void startRemuxWithParams(RemuxTaskParams params, Mp4RemuxerEventListener listener) {
        synchronized (this) {
            if (this.nativeRemuxer != 0) {
                EditorSdkLogger.e("Mp4Remuxer", "Already started, check your codes!!!!!");
                return;
            }

            this.nativeRemuxer = newNativeMp4Remuxer();
            eventListener = listener;
        }

        // 空检测
        if (params == null || params.getInputParams().size() < 1) {
            releaseNativeRemuxer();
            if (listener != null) {
                listener.onError(new Mp4RemuxerException("invalid params"));
            }
            return;
        }

        EditorSdk2Remux.PrivateRemuxParams privateParams = new EditorSdk2Remux.PrivateRemuxParams();
        EditorSdk2Remux.PrivateRemuxInputParams[] inputParams = new EditorSdk2Remux.PrivateRemuxInputParams[params.getInputParams().size()];

        for (int i = 0; i < params.getInputParams().size(); i++) {
            inputParams[i] = new EditorSdk2Remux.PrivateRemuxInputParams();
            inputParams[i].setPath(params.getInputParams().get(i).getPath());

            // A time range is attached only when both values are non-negative; for example, start
            // 2.0 with duration -1 leaves the input without a file time range.
            if (params.getInputParams().get(i).getStartTime() >= 0 && params.getInputParams().get(i).getDuration() >= 0) {
                EditorSdk2.TimeRange timeRange = new EditorSdk2.TimeRange();
                timeRange.setStart(params.getInputParams().get(i).getStartTime());
                timeRange.setDuration(params.getInputParams().get(i).getDuration());
                inputParams[i].setFileTimeRange(timeRange);
            }
        }

        privateParams.setInputs(inputParams);
        privateParams.setOutput(params.getOutputPath());
        privateParams.setComment(params.getComment());
        privateParams.setLocation(params.getLocation());
        privateParams.setFlags(params.getFlags());
        privateParams.setSei(params.getSei());

        this.startRemuxWithParamsNative(this.nativeRemuxer, privateParams);
    }

    public void startRemux(String inputFile, String outputFile, Mp4RemuxerEventListener listener) {
        // Defaults to flags 2; the next overload adds start and duration of -1, which are passed
        // to native unchanged.
        startRemux(inputFile, outputFile, 2, listener);
    }

    public void startRemuxArray(String[] inputFiles, String outputFile, Mp4RemuxerEventListener listener) {
        // The array variant defaults to flags 0.
        startRemuxArray(inputFiles, outputFile, 0, listener);
    }

    public void startRemux(String inputFile, String outputFile, int flags, Mp4RemuxerEventListener listener) {
        startRemux(inputFile, outputFile, -1, -1, flags, listener);
    }

    /**
     * Uses the same start guard as the other entry points; inputFiles and outputFile go to native
     * as given.
     */
    public void startRemuxArray(String[] inputFiles, String outputFile, int flags, Mp4RemuxerEventListener listener) {
        synchronized (this) {
            if (this.nativeRemuxer != 0) {
                EditorSdkLogger.e("Mp4Remuxer", "Already started, check your codes!!!!!");
                return;
            }
            this.nativeRemuxer = newNativeMp4Remuxer();
            eventListener = listener;
        }
        this.startRemuxArrayNative(this.nativeRemuxer, inputFiles, outputFile, flags);
    }

    public void startRemux(String inputFile, String outputFile, double startSec, double duration, Mp4RemuxerEventListener listener) {
        startRemux(inputFile, outputFile, startSec, duration, 2, listener);
    }

    public void startRemux(String inputFile, String outputFile, double startSec, double duration, int flags, Mp4RemuxerEventListener listener) {
        synchronized (this) {
            if (this.nativeRemuxer != 0) {
                EditorSdkLogger.e("Mp4Remuxer", "Already started, check your codes!!!!!");
                return;
            }

            this.nativeRemuxer = newNativeMp4Remuxer();
            eventListener = listener;
        }

        // The native call is made outside the lock, using the handle stored just above.
        this.startRemuxNative(this.nativeRemuxer, inputFile, outputFile, startSec, duration, flags);
    }
}

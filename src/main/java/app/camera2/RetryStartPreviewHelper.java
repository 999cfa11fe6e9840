/*
 * Starts a camera preview through a listener. When a static flag marks the camera as in use, it
 * rechecks the flag on a Handler every 200 ms and starts anyway after a bounded number of checks.
 * requestStartPreview begins the cycle, and retryRunnable and retryStartPreview then alternate on
 * the handler. A retry callback held weakly in a static field lets whoever invokes it cut the wait
 * short. The lock and the flags are static, so every instance shares them.
 */
package app.camera2;

import android.os.Handler;
import android.os.Looper;

import com.kwai.camerasdk.ErrorCode;
import com.kwai.camerasdk.log.Log;

import java.lang.ref.WeakReference;

public class RetryStartPreviewHelper {

    /**
     * All delayed rechecks and starts are posted here; runOnHandler runs a task inline when the
     * caller is already on this handler's thread.
     */
    public Handler handler;
    public PreviewListener listener;
    public volatile boolean retrying;
    public int retryCount;
    /**
     * When true, isCameraBusy is always false, so starts go ahead even while the camera is marked
     * in use.
     */
    public boolean ignoreCameraBusy;

    /**
     * Static, so requests from every helper instance serialize on one lock.
     */
    public static Object lock = new Object();

    public static volatile boolean cameraInUse = false;
    // 相机被占用时登记的重试回调
    public static WeakReference<RetryCallback> pendingRequest;

    public interface RetryCallback {
        void onRetry();
    }

    public interface PreviewListener {
        void onPreviewStart();
        void onPreviewError(ErrorCode.Result result, Exception exception);
    }

    public RetryStartPreviewHelper(PreviewListener startListener, Handler handler,
                                   boolean ignoreCameraBusy) {
        this.listener = startListener;
        this.handler = handler;
        this.ignoreCameraBusy = ignoreCameraBusy;
    }

    // 最多重试25次，每次间隔200ms
    public boolean retryStartPreview() {
        Log.d("RetryStartPreviewHelper", "startPreviewDelay mIsRetry = " + this.retrying + " sIsCameraUsing = " + cameraInUse + " mRetryTimes = " + this.retryCount + "!!!!!!!!!!!!!!");
        // Returns true when a recheck or start was scheduled and false once the count reaches 25.
        // Trace of a request made while busy: the call at t=0 sets the count to 1 and schedules a
        // recheck for 200 ms, and each busy recheck schedules the next. The run at t=4000 sets the
        // count to 21, which is over 20, so the start is posted for about t=4200 even though the
        // camera is still busy.
        if (retrying && retryCount < 25) {
            retryCount++;
            // Cancels both tasks first, so at most one of them is pending.
            removeCallback(retryRunnable);
            removeCallback(startPreviewRunnable);
            if (isCameraBusy() && retryCount <= 20) {// 相机被占用，200ms后再次检查
                postDelayedCallback(retryRunnable, 200);
            } else { // 否则200ms后执行startPreviewRunnable
                postDelayedCallback(startPreviewRunnable, 200);
            }
            return true;
        }
        return false;
    }

    public Runnable startPreviewRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener == null) return ;
            // Only logged; the start still goes ahead. This reads the flag directly, without
            // applying ignoreCameraBusy.
            if (cameraInUse) {
                Log.e("RetryStartPreviewHelper", "Camera is using!!!");
            }
            Log.d("RetryStartPreviewHelper", "mStartPreviewRunnable execStartPreview");
            listener.onPreviewStart();
        }
    };

    /**
     * Stored weakly in pendingRequest. Invoking it cancels the pending delay and rechecks at once
     * on the handler thread.
     */
    public final RetryCallback retryCallback = new RetryCallback() {
        @Override
        public void onRetry() {
            handler.removeCallbacks(retryRunnable);// 移除先前的延时任务
            handler.removeCallbacks(startPreviewRunnable); // 移除先前的延时任务
            runOnHandler(retryRunnable);   // 在handler线程执行
        }
    };

    public final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // Queued tasks do nothing unless a request has set retrying.
            if (!retrying) return;
            if (isCameraBusy()) {
                retryStartPreview();
            } else {
                // Starts inline on the handler thread instead of waiting another 200 ms.
                startPreviewRunnable.run();
                // instantly run
            }
        }
    };

    public boolean isCameraBusy() {
        return cameraInUse && !ignoreCameraBusy;
    }

    // 请求startPreview
    public void requestStartPreview() {
        Log.i("RetryStartPreviewHelper", "requestStartPreview");
        synchronized (lock) {
            // Not busy: the start runs synchronously on the caller's thread, not on the handler.
            if (!isCameraBusy()) {

                retrying = true;
                retryCount = 0;
                startPreviewRunnable.run();

            } else { // Camera is using

                retrying = true;
                retryCount = 0;
                // 设置一个引用RetryCallback
                RetryCallback callback = retryCallback;
                synchronized (lock) {
                    // Registers only while the camera is still marked in use; a later request
                    // replaces any earlier registration.
                    if (cameraInUse) {
                        RetryStartPreviewHelper.pendingRequest = new WeakReference<>(callback);
                    }
                }
                // 延时200ms后重试
                retryStartPreview();
            }
        }
    }

    public void runOnHandler(Runnable task) {
        // Comparing loopers tells whether the caller is already on the handler's thread.
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();//执行当前任务

        } else {
            handler.post(task);//放入handler队列
        }
    }

    public final void removeCallback(Runnable task) {
        handler.removeCallbacks(task);
    }

    public final void postDelayedCallback(Runnable task, long delay) {
        handler.postDelayed(task, delay);
    }
}

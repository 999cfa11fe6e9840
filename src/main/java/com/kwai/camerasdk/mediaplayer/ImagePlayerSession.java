/*
 * Turns one still image into a repeating stream of video frames. updateMediaPath queues
 * decodeImage, which loads the bitmap, converts it to ARGB_8888 and wraps its pixels in a frame.
 * decodeImage then converts that frame, applies a crop chosen by the resolution selector, stores
 * the result in lastFrame and resets the first-frame flag and counter. resume schedules onTick at
 * a period derived from fps. Each tick copies lastFrame's bytes into a pooled buffer and sends a
 * new frame to the listener. pause cancels the schedule, and release stops the executor.
 */
package com.kwai.camerasdk.mediaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import androidx.annotation.Keep;

import com.kwai.camerasdk.DaenerysUtils;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.Transform;
import com.kwai.camerasdk.utils.ResourceLoader;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.FrameBuffer;
import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import androidx.annotation.NonNull;

import app.valmedex.camera.VideoPlayer;
import app.valmedex.camera.VideoFrameListener;

import java.nio.ByteBuffer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.camera2.ObjectPool;
import app.camera2.PreviewSize;

import app.camera3.FrameBufferFactory;

import app.camera.preview.CameraUtils2;
import app.camera.preview.PreviewSizeAdjuster;

@Keep
public class ImagePlayerSession implements VideoPlayer {
  public static final int MAX_IMAGE_SIZE = 2048;
  public static final int MAX_PREVIEW_SIZE = 1920;
  public static final int MIN_PREVIEW_SIZE = 360;
  public static final String TAG = "ImagePlayerSession";

  public final ResourceLoader resourceLoader;
  /**
   * A single thread runs the periodic onTick, so successive ticks never overlap.
   */
  public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
  public VideoFrameListener mDataListener;
  public ScheduledFuture<?> timer;
  public final ObjectPool<FrameBuffer> frameBufferPool;
  public int fps = 30;
  public boolean isFirstFrame = false;
  public volatile boolean isRunning = false;
  /**
   * The decoded frame replayed on every tick. It stays null until the first successful decode, and
   * until then onTick sends nothing.
   */
  public VideoFrame lastFrame;
  public int frameNumberKey = 0;
  /**
   * 分辨率相关
   */
  public final PreviewSizeAdjuster resolutionSelector;

  @Override
  public void seek(double v) {

  }

  @Override
  public long getCurrentPtsMs() {
    return 0;
  }

  @Override
  public long getDurationMs() {
    return 0;
  }

  public ImagePlayerSession(
      Context context,
      VideoFrameListener videoFrameListener,
      int previewWidth, int previewHeight) {
    mDataListener = videoFrameListener;
    resourceLoader = new ResourceLoader(context);
    // Sized for the preview's pixel count at YUV_420_888's 12 bits per pixel: 1280x720 gives
    // 921600 * 12 / 8 = 1382400 bytes.
    int bufferSize = previewWidth * previewHeight * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8;
    frameBufferPool = new ObjectPool<>(new FrameBufferFactory(bufferSize), true, true);
    // Never below 1920: 1280x720 gives 1920, and 2560x1440 gives 2560.
    int maxPreviewSize = Math.max(MAX_PREVIEW_SIZE, Math.max(previewWidth, previewHeight));
    resolutionSelector =
            new PreviewSizeAdjuster(previewWidth, previewHeight,
                    maxPreviewSize, MIN_PREVIEW_SIZE, true);
  }

  @Override
  public void release() {
    // Clearing the listener first means a tick that still runs sends nothing. After shutdown,
    // updateMediaPath ignores new paths.
    mDataListener = null;
    executor.shutdown();
  }

  @Override
  public void updateFps(int fps) {
    this.fps = fps;
    // Restarting is how the new period takes effect: pause cancels the old timer and resume
    // schedules a new one from fps.
    pause();
    resume();
  }

  @Override
  public void resume() {
    if (isRunning) {
      return;
    }
    // The period uses integer division, so fps 30 gives 33 ms. fps must be between 1 and 1000:
    // zero divides by zero, and values above 1000 give a zero period, which scheduleAtFixedRate
    // rejects.
    timer =
            executor.scheduleAtFixedRate(
                    this::onTick, 0, 1000 / fps, TimeUnit.MILLISECONDS);
    isRunning = true;
  }

  @Override
  public void pause() {
    // isRunning is cleared only when a live timer was cancelled, and cancel(true) may interrupt a
    // tick in progress. The pool is drained even when nothing was running.
    if (timer != null && !timer.isCancelled()) {
      timer.cancel(true);
      isRunning = false;
    }
    if (frameBufferPool != null) {
      frameBufferPool.drain();
    }
  }

  @Override
  public void updateMediaPath(@NonNull String mediaPath) {
    // Skips submission once the executor is shut down, because a shut-down executor rejects new
    // tasks.
    if (executor.isShutdown()) {
      return;
    }
    ExecutorHooker.onExecute(executor, (Runnable) () -> decodeImage(mediaPath));
  }

  public final void onTick() {
    if (lastFrame == null || lastFrame.data == null) {
      return;
    }

    // Every tick copies the same pixel bytes into a buffer taken from the pool, so the listener
    // receives a new frame object each time. The last frame's buffer must be array-backed for
    // array() to work.
    FrameBuffer frameBuffer = frameBufferPool.acquire().put(lastFrame.data.byteBuffer.array());
    VideoFrame cpuFrame = VideoFrame.fromCpuFrame(frameBuffer, lastFrame.width,
        lastFrame.height, 0, 0);
    if (mDataListener != null) {
      cpuFrame.attributes.setPlayerSourcePath(lastFrame.attributes.instance.getPlayerSourcePath());
      cpuFrame.attributes.setFov(lastFrame.attributes.instance.getFov());
      // Only the first tick after a decode is flagged. Numbering restarts at 0 with each decode
      // and advances only while a listener is set.
      cpuFrame.attributes.setIsFirstFrame(isFirstFrame);
      cpuFrame.attributes.setFirstFrameMark(isFirstFrame);
      cpuFrame.attributes.setFrameNumber(frameNumberKey++);
      if (isFirstFrame) {
        isFirstFrame = false;
      }
      mDataListener.onFrame(cpuFrame);
    }
  }

  public final void decodeImage(String mediaPath) {
    Bitmap loadImageToBitmap = resourceLoader.loadImageToBitmap(mediaPath, MAX_IMAGE_SIZE, false);
    if (loadImageToBitmap == null || loadImageToBitmap.isRecycled()) {
      Log.e(TAG, "decodeImage failed, path: " + mediaPath);
      return;
    }
    // Other configs are copied to ARGB_8888 and the original is recycled. This makes the byte
    // count below four per pixel: a 1000x800 image needs 3,200,000 bytes.
    if (loadImageToBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
      Bitmap imgBitmap = loadImageToBitmap.copy(Bitmap.Config.ARGB_8888, true);
      loadImageToBitmap.recycle();
      loadImageToBitmap = imgBitmap;
    }
    PreviewSize previewSize = new PreviewSize(loadImageToBitmap.getWidth(), loadImageToBitmap.getHeight());
    float previewScaleRatio = resolutionSelector.getScaleRatio(previewSize);
    PreviewSize cropPreviewSize = resolutionSelector.getCropSize(previewSize);
    Log.i(TAG, "decodeImage, previewSize:(" + previewSize.getWidth2() + "," + previewSize.getHeight2()
            + "), previewScaleRatio: " + previewScaleRatio
            + ", cropPreviewSize:(" + cropPreviewSize.getWidth2() + "," + cropPreviewSize.getHeight2() + ")");
    ByteBuffer buffer = ByteBuffer.allocate(loadImageToBitmap.getByteCount());
    loadImageToBitmap.copyPixelsToBuffer(buffer);
    VideoFrame videoFrame =
        VideoFrame.fromCpuFrame(new FrameBuffer(buffer),
            loadImageToBitmap.getWidth(),
            loadImageToBitmap.getHeight(), 3, 0);
    videoFrame.attributes.setPlayerSourcePath(mediaPath);
    videoFrame.attributes.setFov(65);
    // The converted frame gets an empty transform, then the selector's scale ratio and crop size
    // are applied to it. lastFrame is the result of applying that transformation.
    VideoFrame i420Frame = DaenerysUtils.convertToDefaultFormat(videoFrame)
            .withTransform(Transform.newBuilder().build());
    CameraUtils2.applyCropTransform(i420Frame, previewScaleRatio, cropPreviewSize, 0);
    lastFrame = DaenerysUtils.applyTransformation(i420Frame);
    // Reset together with lastFrame so that the next tick is marked first and numbered 0.
    isFirstFrame = true;
    frameNumberKey = 0;
    Log.i(TAG, "decodeImage success, path: " + mediaPath
            + ", videoFrame.size:(" + videoFrame.width + "," + videoFrame.height
            + "), i420Frame.size:(" + i420Frame.width + "," + i420Frame.height
            + "), lastFrame.size:(" + lastFrame.width + "," + lastFrame.height + ")");
  }

}

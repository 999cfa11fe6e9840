/*
 * Captures the screen through a MediaProjection virtual display and forwards frames to a
 * FrameSink. Frames arrive either as YUV byte arrays read from an ImageReader or as OES textures
 * from a SurfaceTextureHelper, chosen by useImageReader. startCapture creates a handler thread,
 * the target surface and the virtual display under lock; stopCapture and the projection's onStop
 * callback tear them down, and the stopped flag makes repeated calls return early. Both frame
 * paths share shouldDropFrame and its counters to thin frames to the requested fps. In texture
 * mode, ScreenCastOutput runs on the helper's handler, drops out-of-order frames and re-sends the
 * last frame after each idle tick of 1000 / minFps ms.
 */
package com.kwai.video.krtc.videocapture;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.Surface;

import com.kwai.video.krtc.GL.SurfaceTextureHelper;
import com.kwai.video.krtc.GL.TextureBuffer;
import com.kwai.video.krtc.observers.AryaMediaProjectionObserver;
import com.kwai.video.krtc.utils.Log;

import krn.display.DisplayHookHelper;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(21) public class ScreenCastVideoCapture implements VideoCapturer{

    private static final String TAG = "ScreenCastVideoCapture";
    public SurfaceTextureHelper surfaceTextureHelper = null;
    public MediaProjection mediaProjection = null;
    public Context context = null;
    public VirtualDisplay virtualDisplay = null;
    /**
     * Guards setup and teardown of the projection, display, reader, surface and handler, and the
     * pacing reset in changeCapturerFormat.
     */
    public final Object lock = new Object();
    public Surface surface = null;
    public FrameSink outputSink = null;
    public ImageReader imageReader = null;
    /**
     * Handler on the AryaScreenCast thread made by startCapture; it carries ImageReader and
     * projection callbacks, and stopCapture quits its looper.
     */
    public Handler handler = null;
    /**
     * Reused destination for the packed YUV copy, sized width * height * 3 / 2 and tracked by
     * bufferSize.
     */
    public byte[] frameBuffer = null;
    public int bufferSize = 0;
    public int fps = 0;
    public int frameIntervalMs = 0;
    /**
     * Default 10; the constructor replaces it with any non-negative value, and 0 turns off
     * repeating the last texture.
     */
    public int minFps = 10;
    /**
     * Starts true so the first startCapture's getAndSet(false) sees a stopped capturer and
     * proceeds.
     */
    public AtomicBoolean stopped = new AtomicBoolean(true);
    public ScreenCastOutput output = null;
    public AryaMediaProjectionObserver projectionObserver = null;
    /**
     * Lets the observer's onStop fire once per start; startCapture resets it.
     */
    public boolean projectionStopped = false;
    public boolean useImageReader = true;
    /**
     * frameCount counts frames kept since the schedule was last anchored; dropCount is cumulative
     * and only drives logging.
     */
    public long frameCount = 0L;
    public long dropCount = 0L;
    /**
     * baseTimestamp is the last kept frame's time, firstTimestampMs the first frame seen,
     * nextFrameTimeMs the anchor offset from it; all are zeroed on start and format change, and
     * zero means unset.
     */
    public long baseTimestamp = 0L;
    public long nextFrameTimeMs = 0;
    public long firstTimestampMs = 0L;

    /**
     * stopCapture runs before the field is cleared because it still dereferences mediaProjection
     * to unregister this callback.
     */
    public MediaProjection.Callback  projectionCallback = new MediaProjection.Callback(){
        @Override public void onStop(){
            super.onStop();
            stopCapture();
            synchronized(lock){
                mediaProjection = null;
            }
            if(projectionObserver != null && !projectionStopped){
                Log.e(TAG, "media projection become invalid");
                projectionStopped = true;
                projectionObserver.onStop();
            }
        }
    };

    /**
     * Only the first call after a start gets past getAndSet(true). The virtual display is released
     * before the reader and surface it renders into, and quitting the looper ends the
     * AryaScreenCast thread.
     */
    @Override public void stopCapture(){
        Log.i(TAG, "stopCapture");
        synchronized(lock){
            if(stopped.getAndSet(true)){
                Log.i(TAG, "stopCapture already");
                return;
            }
            mediaProjection.unregisterCallback(projectionCallback);
            if(virtualDisplay != null){
                virtualDisplay.release();
                virtualDisplay = null;
            }
            if(imageReader != null){
                imageReader.close();
                imageReader = null;
            }
            if(surface != null){
                surface.release();
                surface = null;
            }
            if(handler != null){
                handler.getLooper().quit();
                handler = null;
            }
            // On the ImageReader path output is null, so exitScreenCastThread does nothing there.
            surfaceTextureHelper.stopListening();
            exitScreenCastThread();
        }
        Log.i(TAG, "stopCapture done");
    }

    @Override public void setPaused(boolean paused){
    }

    @Override public void onCapturerStopped(){
    }

    @Override public void onCapturerStarted(){
    }

    /**
     * Ends capture, then the projection; afterwards startCapture returns early because
     * mediaProjection is null.
     */
    @Override public void release(){
        Log.i(TAG, "release");
        stopCapture();
        synchronized(lock){
            if(mediaProjection != null){
                mediaProjection.stop();
                mediaProjection = null;
            }
        }
        Log.i(TAG, "release done");
    }

    /**
     * Stops the repeat task and queues release of the cached texture on the output's handler; with
     * output null, later listener textures are released instead of forwarded.
     */
    public final void exitScreenCastThread(){
        Log.i(TAG, "exitScreenCastThread");
        if(output != null){
            output.stop();
            output.release();
            output = null;
        }
        Log.i(TAG, "exitScreenCastThread done");
    }

    // Paces frames to the target fps; the schedule is re-anchored every 500 ms since the last delivered frame.
    public final boolean shouldDropFrame(long timeStampMs){
        // Zero marks unset, so the first frame after start or a format change anchors both clocks.
        if(firstTimestampMs == 0L){
            firstTimestampMs = timeStampMs;
        }
        if(baseTimestamp == 0L){
            baseTimestamp = timeStampMs;
        }
        long baseInterval = timeStampMs - baseTimestamp; //基线时间间隔
        long realInterval = timeStampMs - firstTimestampMs; //真实时间间隔
        // After 500 ms or more without a kept frame the schedule restarts here: with
        // firstTimestampMs 1000, baseTimestamp 2000 and a frame at 2600, nextFrameTimeMs becomes
        // 1600 and frameCount 0, so the check below is 1600 > 1600, false, and the frame is kept.
        if(baseInterval >= 500L){
            nextFrameTimeMs = realInterval;
            frameCount = 0L;
        }
        // Drops while the next due time is still ahead. With fps 20 and frames every 30 ms from
        // 1000: 1000 kept (0 > 0 false, frameCount 1), 1030 dropped (50 > 30), 1060 kept (50 > 60
        // false, frameCount 2), 1090 dropped (100 > 90). fps is a divisor, so it must be nonzero.
        return nextFrameTimeMs + frameCount * 1000L / fps > realInterval;
    }

    public class TextureFrameListener implements SurfaceTextureHelper.OnTextureFrameAvailableListener{
        private TextureFrameListener(){
        }

        @Override public void onTextureFrameAvailable(int oesTextureId, float[] transformMatrix,
                                                      long timestampNs){
            // Non-positive frame timestamps fall back to System.nanoTime, converted to
            // milliseconds.
            long timestampMs =  TimeUnit.NANOSECONDS.toMillis(timestampNs);
            if(timestampNs <= 0L){
                timestampMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
            }
            // Wrapped first so every exit path below can release it.
            TextureBuffer textureBuffer = surfaceTextureHelper.createTextureBuffer(
                    width, height, timestampMs, transformMatrix);
            if(stopped.get()){
                textureBuffer.release();
                Log.d(TAG, "stopCapture is called, drop texture");
                return;
            }
            if(shouldDropFrame(timestampMs)){
                textureBuffer.release();
                long count = ++dropCount;
                // Logs once every 256 drops.
                if((count & 0xFF) == 0){
                    Log.d(TAG, "texture frame drop frames=" + dropCount);
                }
                return;
            }
            // Only kept frames are copied into a separate buffer; the wrapper is released right
            // after, and frameCount advances even when the copy is null.
            TextureBuffer clonedBuffer = surfaceTextureHelper.cloneTextureBuffer(
                    TextureBuffer.Type.OES, oesTextureId, width, height, timestampMs, transformMatrix);
            textureBuffer.release();
            frameCount++;
            if(clonedBuffer == null){
                return;
            }
            if(output != null){
                // Records the last forwarded frame for the 500 ms re-anchor rule in
                // shouldDropFrame.
                baseTimestamp = timestampMs;
                output.processIncomingTexture(clonedBuffer);
            }else{
                clonedBuffer.release();
            }
        }
    }

    /**
     * lastBuffer and newFrame are touched in handleTexture, the repeat task and release's
     * runnable, each run on the handler's thread.
     */
    public class ScreenCastOutput{
        public Runnable frameTask;
        public Handler handler;
        public TextureBuffer lastBuffer;
        public boolean running;
        public boolean newFrame;
        public boolean needsPost;
        /**
         * Repeat period in ms, 1000 / minFps; 0 disables the repeat task.
         */
        public long frameMaxIntervalMs;

        /**
         * Forwards only while running and only a timestamp strictly later than lastBuffer's; with
         * lastBuffer at 1200, frames stamped 1200 or 1150 are released. Repeats never change
         * lastBuffer's timestamp, so real frames are compared only with real ones.
         */
        public final void handleTexture(final TextureBuffer textureBuffer){
            if(textureBuffer == null){
                return;
            }
            if(!running || (lastBuffer != null &&
                    textureBuffer.getTimestamp() <= lastBuffer.getTimestamp())){
                if(!running){
                    Log.w(TAG, "incoming texture " + textureBuffer.getTimestamp()
                            + " but not running ignore");
                }else{
                    Log.w(TAG, "timestamp rewind from " + lastBuffer.getTimestamp()
                            + " to " + textureBuffer.getTimestamp() + " ignore");
                }
                textureBuffer.release();
                return;
            }
            if(lastBuffer != null){
                lastBuffer.release();
            }
            // The retained clone is both what the sink receives and what sendLastFrame later
            // copies; the previous one was released above.
            lastBuffer = textureBuffer.clone();
            lastBuffer.retain();
            outputSink.onTextureFrameCaptured(lastBuffer, true);
            // Tells the next repeat tick that a fresh frame arrived during its interval.
            newFrame = true;
        }

        public ScreenCastOutput(Handler handler){
            this.handler = handler;
            lastBuffer = null;
            running = false;
            newFrame = false;
            needsPost = true;
            frameMaxIntervalMs = 0L;
            // minFps 10 gives 100 ms, 15 gives 66 ms by integer division.
            if(minFps > 0){
                frameMaxIntervalMs = 1000 / minFps;
            }
            Log.i(TAG, "ScreenCastOutput frameMaxInterval " + frameMaxIntervalMs);
        }

        public void start(){
            Log.i(TAG, "start");
            running = true;
            if(isFrameIntervalEnabled()){
                // Re-sends the last frame when no new frame arrived within the max interval
                frameTask = new Runnable(){
                    @Override public void run(){
                        if(!running){
                            return;
                        }
                        // Reposting before the work keeps the period fixed; the first run is
                        // posted immediately below.
                        handler.postDelayed(this, frameMaxIntervalMs);
                        // A repeat goes out only when a whole tick passed without handleTexture;
                        // the flag is then cleared for the next tick.
                        if(lastBuffer != null && !newFrame){
                            sendLastFrame();
                        }
                        newFrame = false;
                    }
                };
                handler.post(frameTask);
            }
            Log.i(TAG, "start done");
        }

        public void stop(){
            Log.i(TAG, "ScreenCastOutput exit");
            // Also makes any already queued handleTexture runnable release its texture instead of
            // forwarding it.
            running = false;
            if(frameTask != null){
                handler.removeCallbacks(frameTask);
                frameTask = null;
            }
            Log.i(TAG, "ScreenCastOutput exit done");
        }

        public void release(){
            Log.i(TAG, "ScreenCastOutput release");
            // Posted so lastBuffer is released on the thread that handleTexture and the repeat
            // task use, after runnables already queued.
            handler.post(new Runnable(){
                @Override public void run(){
                    if(lastBuffer != null){
                        lastBuffer.release();
                        lastBuffer = null;
                    }
                    Log.i(TAG, "ScreenCastOutput release last texture done");
                }
            });
            Log.i(TAG, "ScreenCastOutput release done");
        }

        public final boolean isFrameIntervalEnabled(){
            return frameMaxIntervalMs > 0;
        }

        /**
         * Caps the repeat's time at frameMaxIntervalMs past the cached frame, but not earlier than
         * half an interval before now. Interval 100, cached 1000: now 1250 gives min 1100, then
         * max(1100, 1200) = 1200; now 1050 gives max(1050, 1000) = 1050.
         */
        public final long clampTimestamp(TextureBuffer textureBuffer, long timestampMs){
            return Math.max(Math.min(textureBuffer.getTimestamp() + frameMaxIntervalMs, timestampMs),
                    timestampMs - frameMaxIntervalMs / 2);
        }

        public final void sendLastFrame(){
            long nowMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
            // Cloned so lastBuffer's own timestamp stays unchanged for handleTexture's ordering
            // check.
            TextureBuffer textureBuffer = lastBuffer.clone();
            textureBuffer.updateTimestamp(clampTimestamp(textureBuffer, nowMs));
            textureBuffer.retain();
            outputSink.onTextureFrameCaptured(textureBuffer, true);
        }

        /**
         * Runs handleTexture inline when called on the handler's looper thread, otherwise posts
         * it; needsPost only remembers the last choice so a change is logged once.
         */
        public void processIncomingTexture(final TextureBuffer textureBuffer){
            if(!running){
                Log.w(TAG, "ScreenCastOutput incoming texture " + textureBuffer
                    .getTimestamp() + " but not running ignore");
                textureBuffer.release();
                return;
            }
            if(handler != null){
                final boolean needPost = handler.getLooper().getThread() != Thread.currentThread();
                if(needsPost != needPost){
                    Log.i(TAG, "ScreenCastOutput processIncomingTexture needPost: " + needPost);
                    needsPost = needPost;
                }
                if(needPost){
                    handler.post(new Runnable() {
                        @Override public void run() {
                            handleTexture(textureBuffer);
                        }
                    });
                }else{
                    handleTexture(textureBuffer);
                }
            }
        }
    }

    /**
     * Nothing is created here; startCapture builds the thread, surface and display.
     */
    public ScreenCastVideoCapture(Context context, SurfaceTextureHelper surfaceTextureHelper,
                                  MediaProjection mediaProjection, FrameSink sink,
                                  AryaMediaProjectionObserver projectionObserver,
                                  boolean useImageReader, int minFps){
        Log.i(TAG, "ScreenCastVideoCapture: " + useImageReader + " minFps: " + minFps);
        this.context = context;
        this.surfaceTextureHelper = surfaceTextureHelper;
        this.mediaProjection = mediaProjection;
        this.outputSink = sink;
        this.projectionObserver = projectionObserver;
        this.useImageReader = useImageReader;
        if(minFps >= 0){
            this.minFps = minFps;
        }
    }

    /**
     * Retargets the existing virtual display to a surface of the new size without recreating the
     * display, keeping the current density. The old reader and surface are closed before new ones
     * are made; changeCapturerFormat calls this under lock.
     */
    public final void resizeVirtualDisplay(int width,  int height){
        if(imageReader != null){
            imageReader.close();
            imageReader = null;
        }
        if(surface != null){
            surface.release();
            surface = null;
        }
        Log.i(TAG, "setVirtualDisplay, get new surface");
        this.width = width;
        this.height = height;
        DisplayMetrics metrics = DisplayHookHelper.getDisplayMetricsHooked(
                context.getResources());
        if(useImageReader){
            Log.i(TAG, "capture image to byte buffer, create new image reader");
            imageReader = ImageReader.newInstance(width, height,
                    ImageFormat.YV12, 3);
            // The new reader reuses handler, so its callbacks stay on the AryaScreenCast thread.
            imageReader.setOnImageAvailableListener(new ImageAvailableListener(), handler);
            surface = imageReader.getSurface();
        }else{
            Log.i(TAG, "capture image to texture, create new surface texture");
            // The texture listener installed by startCapture stays; only the buffer size and the
            // Surface wrapping it change.
            SurfaceTexture surfaceTexture = surfaceTextureHelper.getSurfaceTexture();
            surfaceTexture.setDefaultBufferSize(width, height);
            surface = new Surface(surfaceTexture);
        }
        // Without a started display the new surface is left unattached.
        if(virtualDisplay != null){
            virtualDisplay.resize(width, height, metrics.densityDpi);
            virtualDisplay.setSurface(surface);
        }else{
            Log.w(TAG, "setVirtualDisplay failed, virtualDisplay is empty");
        }
    }

    /**
     * From API 34 the running display is resized in place and pacing state reset as startCapture
     * does; older versions stop and restart capture fully.
     */
    @Override public void changeCapturerFormat(int width, int height, int fps) {
        Log.i(TAG, "changeCapturerFormat");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            synchronized(lock){
                Log.i(TAG, "changeCapturerFormat resize virsual display width: " + width
                        + " height: " + height);
                resizeVirtualDisplay(width, height);
                this.fps = fps;
                frameCount = 0L;
                firstTimestampMs = 0L;
                baseTimestamp = 0L;
                nextFrameTimeMs = 0L;
                frameIntervalMs = 1000 / fps;
            }
        } else {
            stopCapture();
            startCapture(width, height, fps);
        }
        Log.i(TAG, "changeCapturerFormat done");
    }

    @Override public void startCapture(int width, int height, int fps){
        Log.i(TAG, "startCapture with width:" + width + " height:"+ height + " fps:" + fps);
        // Checked outside the lock; null means release or the projection's onStop already ran.
        if(mediaProjection == null){
            Log.e(TAG, "startCapture fail with null mediaProjection");
            return;
        }
        synchronized(lock){
            // A second call while running returns here.
            if(!stopped.getAndSet(false)){
                Log.i(TAG, "startCapture already");
                return;
            }
            this.width = width;
            this.height = height;
            this.fps = fps;
            DisplayMetrics metrics = DisplayHookHelper.getDisplayMetricsHooked(
                    context.getResources());
            HandlerThread handlerThread = new HandlerThread("AryaScreenCast");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            if(useImageReader){
                // YV12 with at most three images in flight; onImageAvailable copies each into
                // frameBuffer.
                imageReader = ImageReader.newInstance(width, height, ImageFormat.YV12, 3);
                imageReader.setOnImageAvailableListener(new ImageAvailableListener(), handler);
                surface = imageReader.getSurface();
            }else{
                SurfaceTexture surfaceTexture = surfaceTextureHelper.getSurfaceTexture();
                surfaceTexture.setDefaultBufferSize(width, height);
                surfaceTextureHelper.startListening(new TextureFrameListener());
                surface = new Surface(surfaceTexture);
            }
            projectionStopped = false;
            // Registered before createVirtualDisplay; from API 34 the platform refuses to create a
            // display on a projection without a registered callback.
            mediaProjection.registerCallback(projectionCallback, handler);
            try{
                virtualDisplay = mediaProjection.createVirtualDisplay("AryaScreenProjection",
                        width, height, metrics.densityDpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, null);
            }catch (RuntimeException e){
                // A failed display creation is reported to the observer once, like a stopped
                // projection.
                Log.e(TAG, "Create virtual display error " + e.getMessage());
                virtualDisplay = null;
                if(projectionObserver != null && !projectionStopped){
                    projectionStopped = true;
                    projectionObserver.onStop();
                }
                return;
            }
            // Reset only once the display exists, so shouldDropFrame anchors on the first new
            // frame.
            frameCount = 0L;
            firstTimestampMs = 0L;
            baseTimestamp = 0L;
            nextFrameTimeMs = 0L;
            frameIntervalMs = 1000 / fps;
            if(!useImageReader){
                // Texture mode only; the output is bound to the helper's handler.
                output = new ScreenCastOutput(surfaceTextureHelper.getHandler());
                output.start();
                surfaceTextureHelper.returnTextureFrame();
            }
        }
        Log.i(TAG, "startCapture done");
    }

    /**
     * Current capture size, written by startCapture and resizeVirtualDisplay and read by both
     * frame listeners.
     */
    public int width = 0;

    public int height = 0;

    /**
     * Runs on the AryaScreenCast handler and turns each kept image into one packed YUV frame in
     * frameBuffer.
     */
    public class ImageAvailableListener implements ImageReader.OnImageAvailableListener{
        private ImageAvailableListener(){
        }

        @Override public void onImageAvailable(ImageReader reader){
            Image image = reader.acquireNextImage();
            if(image == null){
                Log.w(TAG, "return of acquireNextImage is null");
                return;
            }
            if(stopped.get()){
                image.close();
                Log.d(TAG, "stopCapture is called, drop image");
                return;
            }
            long timestampNs = image.getTimestamp();
            if(timestampNs <= 0L){
                timestampNs = System.nanoTime();
            }
            long timestampMs = TimeUnit.NANOSECONDS.toMillis(timestampNs);
            if(shouldDropFrame(timestampMs)){
                image.close();
                long count = ++dropCount;
                if((count & 0xFF) == 0) {
                    Log.d(TAG, "image reader drop frames=" + dropCount);
                }
                return;
            }
            int imageFormat = image.getFormat();
            // Packed 4:2:0 size: 1280x720 gives 1382400 bytes, a full luma plane plus two
            // quarter-size chroma planes.
            int imageSize = width * height * 3 / 2;
            // frame format code handed to the sink: 2 for NV21, 0 for planar YUV
            int outputFormat = 0;
            if(imageFormat == ImageFormat.NV21){
                outputFormat = 2;
            }else if(imageFormat == ImageFormat.YV12 ||
                    imageFormat == ImageFormat.YUV_420_888){
                outputFormat = 0;
            }else{
                String msg = "support format: " + imageFormat;
                Log.d(TAG, msg);
                throw new AssertionError(msg);
            }
            Image.Plane[] imagePlanes = image.getPlanes();
            // Reallocated only when the size changes, as after resizeVirtualDisplay; otherwise the
            // same array is overwritten each frame.
            if(bufferSize != imageSize || frameBuffer == null){
                frameBuffer = new byte[imageSize];
                bufferSize = imageSize;
            }
            int outputOffset = 0;
            for (int i = 0; i < imagePlanes.length; i++) {
                int planeHeight = height;

                if (i != 0) {
                    // Chroma planes have half the rows, rounded up: 720 gives 360, 721 gives 361.
                    planeHeight = (planeHeight + 1) >> 1;
                }
                int outputStride = width;
                if((imageFormat == ImageFormat.YUV_420_888 || imageFormat == ImageFormat.YV12)
                        && i > 0){
                    // YUV_420_888 and YV12 chroma rows are written half-width. Other planes keep
                    // width as the output stride.
                    outputStride = (width + 1 ) >> 1;
                }
                Image.Plane imagePlane = imagePlanes[i];
                int inputStride = imagePlane.getRowStride();
                ByteBuffer buffer = imagePlane.getBuffer();
                int remaining = buffer.remaining();
                // Equal strides leave no padding to strip, so the plane is copied in one call.
                if(inputStride == outputStride){
                    buffer.get(frameBuffer, outputOffset, remaining);
                    outputOffset += remaining;
                }else{
                    // Copy row by row, skipping the row padding of the source plane
                    int realStride = Math.min(outputStride, inputStride);
                    int pad = inputStride - realStride;
                    // The padded layout needs inputStride * planeHeight bytes less the pad the
                    // last row may omit; a plane shorter than that is copied as it is.
                    if(inputStride * planeHeight > remaining + pad){
                        buffer.get(frameBuffer, outputOffset, remaining);
                        outputOffset += remaining;
                    }else{
                        byte[] dummy = new byte[pad];
                        // Luma width 1280 with row stride 1344 gives realStride 1280 and pad 64:
                        // each of the first planeHeight - 1 rows copies 1280 bytes and skips 64,
                        // and output advances by outputStride.
                        for(int line = 0; line < planeHeight - 1; line++){
                            buffer.get(frameBuffer, outputOffset, realStride);
                            buffer.get(dummy, 0, pad);
                            outputOffset += outputStride;
                        }
                        // The last row skips no pad because the plane buffer may end right after
                        // its pixels.
                        buffer.get(frameBuffer, outputOffset, realStride);
                        outputOffset += outputStride;
                    }
                }
            }
            // Returned to the reader before delivery, since its pixels are already in frameBuffer.
            image.close();
            frameCount++;
            // Marks this frame as the last kept one for the 500 ms re-anchor in shouldDropFrame.
            baseTimestamp = timestampMs;
            // The sink gets the shared frameBuffer, which the next image overwrites.
            outputSink.onByteBufferFrameCaptured(frameBuffer, width, height,
                    timestampMs, outputFormat, 0, true);
        }
    }
}

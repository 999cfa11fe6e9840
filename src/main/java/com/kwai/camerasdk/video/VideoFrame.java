/*
 * Carries one video frame whose pixels live in one of several places chosen by type: a GPU
 * texture, a CPU byte buffer in YUV or RGBA, a Bitmap, or an opaque native context. Static
 * factories set type together with the matching fields, and callers attach metadata through a
 * mutable VideoFrameAttributes builder holding faces, the transform and the captured flag. The
 * size helpers read that transform to compute output dimensions. clone copies CPU buffers but
 * shares textures, bitmaps and native contexts, and releaseNative frees a native context only when
 * the frame owns it.
 */
package com.kwai.camerasdk.video;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.FaceData;
import com.kwai.camerasdk.models.Page;
import com.kwai.camerasdk.models.Transform;
import com.kwai.camerasdk.models.VideoFrameAttributes;
import com.kwai.camerasdk.videoCapture.FrameBuffer;

import media2.MediaFrame;

import java.nio.ByteBuffer;

import camera.util.ConfigManager;

import camera.config.CameraRecordConfig;
import camera.config.CameraServerConfig;

/**
 * AV frame definition for camera sdk purpose.
 *
 */
@Keep
public class VideoFrame extends MediaFrame {
    
    public static final String TAG = "VideoFrame";
    
    public Bitmap bitmap;
    public FrameBuffer data;
    /**
     * One of the constants below; it decides which of bitmap, data, textureId or nativeContext
     * holds the pixels and how clone copies them, and None makes clone return null.
     */
    public int type = None;
    public long nativeContext = 0;
    /**
     * Set from the zcopy argument of fromNative; releaseNative frees the context only while this
     * is true.
     */
    public boolean nativeMemoryOwned;
    /**
     * Holds the format argument of fromCpuFrame, so for RGBA frames it equals RGBA (3).
     */
    public int yuv_format = 0;
    public int textureId = 0;
    public boolean isOesTexture = false;
    public int width = 0;
    public int height = 0;
    public long timestamp = 0;
    /**
     * Shared by all frames and filled lazily by fromCpuFrame; while the config lookup returns
     * null, the lookup is retried on every call.
     */
    public static CameraRecordConfig cameraConfig;

    /**
     * Held by reference: withAttributes stores the given builder itself, so frames handed the same
     * builder see each other's edits.
     */
    public VideoFrameAttributes.Builder attributes = VideoFrameAttributes.newBuilder();
    public Runnable textureNotUsedRunnable;

    public long nativeWrapperAddress;
    public VideoFrame originalFrame;

    public final static int None = 0;
    public final static int YUV = 1;
    public final static int TEXTURE = 2;
    public final static int RGBA = 3;
    public final static int BITMAP = 4;
    public final static int NATIVE = 5;

    @Override
    public int mediaType() {
        return 0;
    }

    public boolean isNative() {
        return type == NATIVE;
    }

    public boolean isTexture() {
        return type == TEXTURE;
    }

    public boolean isYuv() {
        return type == YUV;
    }

    /**
     * True unless the attributes mark the frame as captured.
     */
    public boolean canDrop() {
        return !attributes.getIsCaptured();
    }

    public VideoFrame addFaces(Iterable<FaceData> list) {
        attributes.addAllFaces(list);
        return this;
    }

    public VideoFrame withAttributes(VideoFrameAttributes.Builder builder) {
        attributes = builder;
        return this;
    }

    /**
     * Builds an immutable snapshot and serializes it, so later builder edits do not change the
     * returned bytes.
     */
    public final byte[] getSerializedAttributes() {
        return attributes.build().toByteArray();
    }

    /**
     * Replaces the builder with a parsed copy; on malformed bytes it prints the stack trace, keeps
     * the current attributes and still returns this.
     */
    public final VideoFrame withSerializedAttributes(byte[] attributes) {
        try {
            this.attributes = VideoFrameAttributes.parseFrom(attributes).toBuilder();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return this;
    }

    public VideoFrame withTransform(Transform transform){
        attributes.setTransform(transform);
        return this;
    }

    public static VideoFrame fromTexture(int textureId, boolean isOesTexture, int width, int height, long timestamp) {
        VideoFrame frame = new VideoFrame();
        frame.type = TEXTURE;
        frame.textureId = textureId;
        frame.isOesTexture = isOesTexture;
        frame.width = width;
        frame.height = height;
        frame.timestamp = timestamp;
        return frame;
    }

    /**
     * canModified defaults to false, so the frame wraps the caller's buffer without copying.
     */
    public static VideoFrame fromCpuFrame(FrameBuffer frameBuffer, int width, int height, int format, long timestamp) {
        return fromCpuFrame(frameBuffer, width, height, format, timestamp, false);
    }
    
    /**
     * Any format other than RGBA is tagged YUV. With canModified, the pixels are copied into a new
     * heap buffer and the source is released, so the caller must not use it afterwards; without
     * it, the frame keeps the caller's buffer.
     */
    public static VideoFrame fromCpuFrame(FrameBuffer frameBuffer, int width, int height, int format, long timestamp, boolean canModified) {
        VideoFrame frame = new VideoFrame();
        if (format == RGBA) {
            frame.type = RGBA;
        } else {
            frame.type = YUV;
        }
        if (canModified) {
            if (cameraConfig == null) {
                CameraServerConfig config = ConfigManager.serverConfig;
                cameraConfig = ConfigManager.getConfig(Page.kCommonPage);
            }
            // Copies the data into a heap buffer and releases the source buffer.
            if (cameraConfig != null && cameraConfig.mEnableLiveSteadyBugfix) {
                // A failed copy here is logged and leaves frame.data null, while the finally block
                // still releases the source.
                try {
                    // put copies from the current position to the limit, so rewinding first copies
                    // from the start; the destination is then rewound for readers.
                    frameBuffer.byteBuffer.position(0);
                    ByteBuffer dstBuffer = ByteBuffer.allocate(frameBuffer.byteBuffer.capacity())
                            .put(frameBuffer.byteBuffer);
                    dstBuffer.position(0);
                    frame.data = new FrameBuffer(dstBuffer);
                } catch (Exception e) {
                    Log.e(TAG, "ByteBuffer.allocate exception", e);
                } finally {
                    frameBuffer.release();
                }
            } else {
                // The same copy without a catch, so an exception reaches the caller before the
                // release.
                frameBuffer.byteBuffer.position(0);
                ByteBuffer dstBuffer = ByteBuffer.allocate(frameBuffer.byteBuffer.capacity())
                    .put(frameBuffer.byteBuffer);
                dstBuffer.position(0);
                frame.data = new FrameBuffer(dstBuffer);
                frameBuffer.release();
            }
        } else {
            frame.data = frameBuffer;
        }
        frame.width = width;
        frame.height = height;
        frame.yuv_format = format;
        frame.timestamp = timestamp;
        return frame;
    }
    
    public static VideoFrame fromBitmap(Bitmap bitmap, int width, int height, long timestamp) {
        VideoFrame frame = new VideoFrame();
        frame.type = BITMAP;
        frame.bitmap = bitmap;
        frame.width = width;
        frame.height = height;
        frame.timestamp = timestamp;
        return frame;
    }


    /**
     * With zcopy true, releaseNative will free nativeContext; with false, it leaves the context
     * untouched.
     */
    public static VideoFrame fromNative(long nativeContext, boolean zcopy) {
        VideoFrame frame = new VideoFrame();
        frame.type = NATIVE;
        frame.nativeContext = nativeContext;
        frame.nativeMemoryOwned = zcopy;
        return frame;
    }

    /**
     * True for rotations of 90 and 270 degrees, false for 0 and 180.
     */
    public final boolean widthHeightReversed() {
        return attributes.getTransform().getRotation() % 180 == 90;
    }

    /**
     * Starts from width, switches to the scaled width if one is set, scales by a positive crop
     * fraction, then rounds up to a multiple of 4; e.g. 1280 with fraction 0.5 gives 640, and 1081
     * with no crop gives 1084.
     */
    public int croppedWidth() {
        int newWidth = width;
        if (attributes.getTransform().getScaledWidth() != 0) {
            newWidth = attributes.getTransform().getScaledWidth();
        }
        if (attributes.getTransform().getCropWidthFrac() > 0) {
            newWidth = (int) (attributes.getTransform().getCropWidthFrac() * newWidth);
        }
        // + binds tighter than &, so this is (newWidth + 3) & ~3.
        return newWidth + 3 & ~3;
    }

    /**
     * Same steps as croppedWidth, using height and the transform's height fields.
     */
    public int croppedHeight() {
        int newHeight = height;
        if (attributes.getTransform().getScaledHeight() != 0) {
            newHeight = attributes.getTransform().getScaledHeight();
        }
        if (attributes.getTransform().getCropHeightFrac() > 0) {
            newHeight = (int) (attributes.getTransform().getCropHeightFrac() * newHeight);
        }
        return newHeight + 3 & ~3;
    }

    /**
     * Reports the cropped height when the rotation turns the frame sideways, so a 1280x720 crop
     * rotated 90 has width 720.
     */
    public int transformedWidth() {
        return widthHeightReversed() ? croppedHeight() : croppedWidth();
    }

    public int transformedHeight() {
        return widthHeightReversed() ? croppedWidth() : croppedHeight();
    }

    /**
     * CPU frames get a deep copy of their buffer, while texture and bitmap frames share the same
     * id or object. Except for NATIVE, the clone receives this frame's attributes builder itself
     * rather than a copy.
     */
    @Override
    public VideoFrame clone() {
        switch (type) {
            case YUV:
                return fromCpuFrame(copyBuffer(data), width, height, yuv_format, timestamp, false).withAttributes(attributes);
            case TEXTURE:
                return fromTexture(textureId, isOesTexture, width, height, timestamp).withAttributes(attributes);
            case RGBA:
                return fromCpuFrame(copyBuffer(data), width, height, type, timestamp, false).withAttributes(attributes);
            case BITMAP:
                return fromBitmap(bitmap, width, height, timestamp).withAttributes(attributes);
            case NATIVE:
                // NATIVE clones carry no attributes and do not own the native context.
                return fromNative(nativeContext, false);
        }
        return null;
    }

    /**
     * Copies from index 0 up to the source limit into a heap buffer sized to the source capacity,
     * then restores the source position so the original frame's read state is unchanged.
     */
    private static FrameBuffer copyBuffer(FrameBuffer src) {
        int pos = src.byteBuffer.position();
        src.byteBuffer.position(0);
        ByteBuffer dstBuffer = ByteBuffer.allocate(src.byteBuffer.capacity()).put(src.byteBuffer);
        dstBuffer.position(0);
        src.byteBuffer.position(pos);
        return new FrameBuffer(dstBuffer);
    }

    /**
     * Clears the context and the ownership flag after freeing, so a second call cannot free the
     * same context again.
     */
    public void releaseNative() {
        if (nativeMemoryOwned) {
            nativeReleaseNativeContext(nativeContext);
            nativeContext = 0;
            nativeMemoryOwned = false;
        }
    }

    public final native void nativeReleaseNativeContext(long nativeContext);
}

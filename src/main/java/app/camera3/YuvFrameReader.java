/*
 * Copies the planes of a YUV camera Image into pooled FrameBuffers sized from the preview
 * dimensions. readFrame creates the pool on first use from the requested size and acquires a
 * buffer. If that buffer's remaining bytes no longer match the size, it rebuilds the pool, then
 * hands off to copyPlanes. copyPlanes chooses interleaved or planar copying from the chroma pixel
 * strides, records the layout it saw and the frame width in fields, and closes the Image. Callers
 * must therefore not touch the Image after readFrame returns.
 */
package app.camera3;

import android.annotation.TargetApi;
import android.graphics.ImageFormat;
import android.media.Image;

import app.camera2.ObjectPool;
import app.camera2.PreviewSize;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.utils.ByteBufferUtils;
import com.kwai.camerasdk.videoCapture.FrameBuffer;

@TargetApi(21)
public class YuvFrameReader {
    /**
     * Null until the first readFrame or allocatePool call; replaced whenever the expected buffer
     * size changes.
     */
    public ObjectPool<FrameBuffer> framePool = null;
    public int width = 0;
    public int pixelStride = 0;
    /**
     * reuseBuffers and flagEnabled are read only when a pool is built, so a change affects the
     * next pool, not the current one.
     */
    public boolean reuseBuffers = false;
    public boolean flagEnabled = false;

    public YuvFrameReader() {
    }

    public int getWidth() {
        return this.pixelStride;
    }

    public int getHeight() {
        return this.width;
    }

    /**
     * Byte size is width*height times the bits per pixel the platform reports for format 35,
     * divided by 8; e.g. 640x480 at b bits per pixel gives 307200*b/8 bytes. Any earlier pool is
     * simply replaced.
     */
    public final void allocatePool(int width, int height) {
        FrameBufferFactory factory = new FrameBufferFactory(width * height * ImageFormat.getBitsPerPixel(35) / 8);
        this.framePool = new ObjectPool<>(factory, this.reuseBuffers, this.flagEnabled);
    }

    public FrameBuffer readFrame(Image image, PreviewSize size) {
        if (this.framePool == null) {
            this.allocatePool(size.getWidth2(), size.getHeight2());
        }

        FrameBuffer frameBuffer = this.framePool.acquire();
        // A mismatch means the preview size changed since the pool was built, so a pool of the new
        // size is made and a buffer is taken from it instead.
        if (frameBuffer.byteBuffer.remaining() != size.getWidth2() * size.getHeight2() * ImageFormat.getBitsPerPixel(35) / 8) {
            Log.w("YUVFrameBufferReader", "frame buffer size is not equal to rowStride * height!!! Try to recreate frameBufferPool");
            this.allocatePool(size.getWidth2(), size.getHeight2());
            frameBuffer = this.framePool.acquire();
        }

        this.copyPlanes(image, size, frameBuffer);
        return frameBuffer;
    }

    // pixelStride records the layout: 2 = interleaved starting with V, 1 = interleaved starting with U, 0 = planar
    public void copyPlanes(Image image, PreviewSize size, FrameBuffer frameBuffer) {
        Image.Plane planeY = image.getPlanes()[0];
        Image.Plane planeU = image.getPlanes()[1];
        Image.Plane planeV = image.getPlanes()[2];
        // The Y row stride decides between two copies: a straight buffer copy when rows have no
        // padding, or a row-by-row copy that drops the padding.
        int rowStride = planeY.getRowStride();
        // A chroma pixel stride of 2 means U and V samples are interleaved. Only one chroma plane
        // is copied, as height/2 rows of full width, which spans both sample sets.
        if (planeV.getPixelStride() == 2) {
            this.pixelStride = 2;
            if (size.getWidth2() == rowStride) {
                ByteBufferUtils.copy(frameBuffer.byteBuffer, planeY.getBuffer());
                ByteBufferUtils.copy(frameBuffer.byteBuffer, planeV.getBuffer());
            } else {
                ByteBufferUtils.copyPlane(frameBuffer.byteBuffer, size.getWidth2(), planeY.getBuffer(), rowStride, size.getHeight2());
                ByteBufferUtils.copyPlane(frameBuffer.byteBuffer, size.getWidth2(), planeV.getBuffer(), rowStride, size.getHeight2() / 2);
            }
        } else if (planeU.getPixelStride() == 2) {
            this.pixelStride = 1;
            if (size.getWidth2() == rowStride) {
                ByteBufferUtils.copy(frameBuffer.byteBuffer, planeY.getBuffer());
                ByteBufferUtils.copy(frameBuffer.byteBuffer, planeU.getBuffer());
            } else {
                ByteBufferUtils.copyPlane(frameBuffer.byteBuffer, size.getWidth2(), planeY.getBuffer(), rowStride, size.getHeight2());
                ByteBufferUtils.copyPlane(frameBuffer.byteBuffer, size.getWidth2(), planeU.getBuffer(), rowStride, size.getHeight2() / 2);
            }
        } else {
            this.pixelStride = 0;
            if (size.getWidth2() == rowStride) {
                ByteBufferUtils.copy(frameBuffer.byteBuffer, planeY.getBuffer());
                ByteBufferUtils.copy(frameBuffer.byteBuffer, planeU.getBuffer());
                ByteBufferUtils.copy(frameBuffer.byteBuffer, planeV.getBuffer());
            } else {
                ByteBufferUtils.copyPlane(frameBuffer.byteBuffer, size.getWidth2(), planeY.getBuffer(), rowStride, size.getHeight2());
                ByteBufferUtils.copyPlane(frameBuffer.byteBuffer, size.getWidth2() / 2, planeU.getBuffer(), planeU.getRowStride(), size.getHeight2() / 2);
                ByteBufferUtils.copyPlane(frameBuffer.byteBuffer, size.getWidth2() / 2, planeV.getBuffer(), planeV.getRowStride(), size.getHeight2() / 2);
            }
        }

        // Records the width of the frame just copied; getHeight returns this field.
        this.width = size.getWidth2();
        // Closing frees the Image once its data sits in the FrameBuffer, which is all the caller
        // of readFrame receives.
        image.close();
    }
}

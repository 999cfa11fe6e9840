/*
 * Poolable wrapper around one ByteBuffer that holds frame bytes. Constructors choose between a
 * direct buffer, native memory or a caller-supplied buffer. The pool hooks reset and free rewind
 * the buffer for reuse and release native memory. getByteArray turns the contents into a byte
 * array, copying only when the buffer is direct.
 */
package com.kwai.camerasdk.videoCapture;

import androidx.annotation.Keep;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.camera2.ObjectPool;

@Keep
public class FrameBuffer extends ObjectPool.PooledObject {
    public ByteBuffer byteBuffer;
    public boolean isNativeBuffer = false;

    public boolean isDirect() {
        return byteBuffer.isDirect();
    }

    public final native ByteBuffer nativeCreateByteBuffer(int size);
    public final native void nativeFreeByteBuffer(ByteBuffer protectByteBuffer);

    /**
     * Allocates a direct buffer of size bytes, with a heap buffer of the same size as the
     * fallback.
     */
    public FrameBuffer(int size) {
        byteBuffer = ByteBuffer.allocateDirect(size);
        if (byteBuffer == null) {
            byteBuffer = ByteBuffer.allocate(size);
        }
    }

    /**
     * With isNativeBuffer true the memory comes from native code, and free must later release it;
     * otherwise this matches the one-argument constructor.
     */
    public FrameBuffer(int size, boolean isNativeBuffer) {
        this.isNativeBuffer = isNativeBuffer;
        if (isNativeBuffer) {
            byteBuffer = nativeCreateByteBuffer(size);
        } else {
            byteBuffer = ByteBuffer.allocateDirect(size);
        }

        // If native allocation yields no buffer, a heap buffer of the same size takes its place;
        // isNativeBuffer stays true, so free still passes this buffer to native code.
        if (byteBuffer == null) {
            byteBuffer = ByteBuffer.allocate(size);
        }
    }

    /**
     * Wraps an existing buffer as-is; isNativeBuffer stays false, so free never releases it.
     */
    public FrameBuffer(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    /**
     * A relative put that advances the position by value.length, so writes stack one after another
     * until reset rewinds them.
     */
    public FrameBuffer put(byte[] value) {
        byteBuffer.put(value);
        return this;
    }

    /**
     * Rewinds to position 0 for reuse without clearing bytes or touching the limit; position is
     * called through Buffer so it binds to Buffer.position(int), not the ByteBuffer override newer
     * JDKs add.
     */
    @Override
    public void reset() {
        ((Buffer) byteBuffer).position(0);
    }

    /**
     * Only native-backed buffers are released here; direct and heap buffers are left to the
     * garbage collector.
     */
    @Override
    public void free() {
        if (isNativeBuffer) {
            nativeFreeByteBuffer(byteBuffer);
        }
    }

    /**
     * For a direct buffer, the bytes from 0 to the limit are copied into a new array and the
     * position is rewound again, so with limit 1024 the result is 1024 bytes and the position ends
     * at 0.
     */
    public byte[] getByteArray() {
        if (byteBuffer.isDirect()) {
            ((Buffer) byteBuffer).position(0);
            byte[] arr = new byte[byteBuffer.remaining()];
            byteBuffer.get(arr);
            ((Buffer) byteBuffer).position(0);
            return arr;
        } else {
            // A heap buffer returns its backing array itself, not a copy, covering the full
            // capacity whatever the limit is; writes to it change the buffer.
            return byteBuffer.array();
        }
    }
}

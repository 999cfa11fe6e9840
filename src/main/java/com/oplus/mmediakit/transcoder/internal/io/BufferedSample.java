/*
 * Holds a private copy of one encoded sample, so it can wait until the muxer starts even after the
 * caller's buffer is reused.
 */
package com.oplus.mmediakit.transcoder.internal.io;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BufferedSample {

    /**
     * 缓存样品的信息。
     */
    public BufferedSample(int trackIndex, ByteBuffer data, MediaCodec.BufferInfo bufferInfo) {
        this.trackIndex = trackIndex;
        this.buffer = ByteBuffer.allocate(data.capacity());
        // put copies data from its position to its limit and advances its position; flip then
        // exposes just those bytes, starting from zero.
        this.buffer.put(data);
        ((Buffer) this.buffer).flip();
        this.info = new MediaCodec.BufferInfo();
        this.info.set(bufferInfo.offset, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
    }

    public int trackIndex = -1;
    public ByteBuffer buffer = null;
    public MediaCodec.BufferInfo info = null;
}

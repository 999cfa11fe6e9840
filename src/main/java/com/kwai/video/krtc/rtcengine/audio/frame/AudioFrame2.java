/*
 * Carries one chunk of audio as a ByteBuffer with its MediaCodec.BufferInfo, plus int type and
 * status codes that KByteBufferCodec fills in on encoder output. isEmpty reports true for a null
 * buffer or for one with no bytes between position and limit.
 */
package com.kwai.video.krtc.rtcengine.audio.frame;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public class AudioFrame2 {

    public ByteBuffer buffer = null;
    public MediaCodec.BufferInfo bufferInfo;

    public AudioFrame2() {
    }

    public AudioFrame2(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        this.buffer = buffer;
        this.bufferInfo = bufferInfo;
    }
    /**
     * Both default to 0; on encoder output, type 1, 2 and 3 mark config, data and end-of-stream
     * buffers.
     */
    public int type;
    public int status = 0;


    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public boolean isEmpty() {
        if(buffer == null){
            return true;
        }

        return buffer.remaining() == 0 ? true : false;
    }

    public void setBufferInfo(MediaCodec.BufferInfo bufferInfo) {
        this.bufferInfo = bufferInfo;
    }

    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}

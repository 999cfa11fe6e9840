/*
 * Turns a serialized VideoSourceYuvRequest into a parsed request for subclasses to handle.
 */
package com.kwai.camerasdk;

import androidx.annotation.Keep;

import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.VideoSourceYuvRequest;

@Keep
public abstract class VideoSourceConverter {
    public abstract void setYUVVideoFrameRequest(VideoSourceYuvRequest yuvRequest);

    /**
     * Bytes that fail to parse are logged and dropped, so the abstract overload is never called
     * for them.
     */
    public final void setYUVVideoFrameRequest(byte[] bytes) {
        try {
            Log.i("VideoSourceConverter", "SetYUVVideoFrameRequest");
            VideoSourceYuvRequest yuvRequest = VideoSourceYuvRequest.parseFrom(bytes);
            setYUVVideoFrameRequest(yuvRequest);
        } catch (InvalidProtocolBufferException e) {
            Log.e("VideoSourceConverter", "VideoSourceYuvRequest.parseFrom error : " + e.getMessage());
        }
    }
}

/*
 * Turns extracted video frames into bitmaps for a listener. onReceiveOriginalData uses the frame's
 * own bitmap when its type is 4 and otherwise converts it with DaenerysUtils.toBitmap. It discards
 * bitmaps of non-positive size and hands the result, with the frame's extract characteristic,
 * extract type and rotation, to the registered listener. The native processor is created in the
 * constructor.
 */
package com.kwai.camerasdk.preprocess;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.kwai.camerasdk.DaenerysUtils;
import com.kwai.camerasdk.video.VideoFrame;

import app.resource.NativeResource;

@Keep
public class DynamicExtractFrameProcessor extends NativeResource {
    public static final String TAG = "DynamicExtractProcessor";
    /**
     * While null, incoming frames are ignored; the field is read on each frame without
     * synchronization.
     */
    public DynamicExtractFrameListener dynamicExtractFrameListener;

    public DynamicExtractFrameProcessor() {
        this.nativeProcessor = nativeCreateDynamicExtractFrameProcessor();
    }

    public void setDynamicExtractFrameListener(DynamicExtractFrameListener dynamicExtractFrameListener) {
        this.dynamicExtractFrameListener = dynamicExtractFrameListener;
    }

    public final void onReceiveOriginalData(VideoFrame videoFrame){
        // Nothing is reported when either the listener or the frame is null.
        if (dynamicExtractFrameListener != null && videoFrame != null) {
            Bitmap bitmap = null;
            if (videoFrame != null) {
                if (videoFrame.type == 4) { //如果本身就是bitmap 就直接返回了
                    bitmap = videoFrame.bitmap;
                } else { //否则需要转化为bitmap返回
                    bitmap = DaenerysUtils.toBitmap(videoFrame);
                }
                // A bitmap sized, for example, 0 by 720 becomes null, so the listener can receive
                // a null bitmap alongside valid metadata.
                if (bitmap != null && (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0)) {
                    bitmap = null;
                }
            }
            // Metadata is read even when bitmap is null, so attributes and its instance must be
            // non-null for every delivered frame.
            dynamicExtractFrameListener.onFrameExtracted(bitmap,
                    videoFrame.attributes.instance.getExtractFrameCharacteristic(),
                    videoFrame.attributes.instance.getExtractFrameType(),
                    videoFrame.attributes.getTransform().getRotation());
        }
    }

    /**
     * Invoked synchronously on whichever thread calls onReceiveOriginalData.
     */
    public interface DynamicExtractFrameListener {
        void onFrameExtracted(Bitmap bitmap, String characteristic, int type, int rotation);
    }


    // The native processor is created in the constructor instead
    @Override
    public long createNativeResource() {
        return 0;
    }

    @Override
    public void releaseNativeResource() {
        nativeReleaseDynamicExtractFrameProcessor(nativeProcessor);
    }
    public final native long nativeCreateDynamicExtractFrameProcessor();
    public final native void nativeReleaseDynamicExtractFrameProcessor(long instance);
}

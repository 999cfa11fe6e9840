/*
 * Callback that receives a frame of a media asset and its position. The default notice only reads
 * the asset's file name and the frame's timestamp.
 */
package com.kwai.kve;

import app.startup2.LogOptFlag;

public interface FlashImageCallback {
    default void notice(MediaAsset mediaAsset, FrameResult frameResult, int pos) {
        if (mediaAsset != null && frameResult != null && LogOptFlag.logOptFlag != 0) {
            mediaAsset.getFileName();
            frameResult.getTimeStamp();
        }
    }
}

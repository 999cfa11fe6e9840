/*
 * Holds one extracted frame: its key, bitmap, size, error and fetch cost, which consumers in the
 * workflow read.
 */
package com.kwai.video.clipkit.frameextraction.framework;

import android.graphics.Bitmap;

/**
 * 定义获取到的帧，需要包含BaseFrameKey 信息，供ConsumerWorkFlow 中各个Consumer 消费时使用。
 */
public class FEXFrameInfo {
    public Bitmap bitmap = null;
    public int width = 0;
    public int height = 0;
    public int errorCode = 0;
    public FEXError error;
    public boolean isUsedCached = false;
    public FEXBaseFrameKey key;
    public long startTimeStamp = 0;
    public long costTime = 0;

    public FEXError getError() {
        return error;
    }

    public long getThumbCostTime() {
        return costTime;
    }

    public boolean isFrameValid() {
        // A frame counts as valid only with no error code and a bitmap present.
        return errorCode == 0 && bitmap != null;
    }

    public FEXFrameInfo(FEXBaseFrameKey key) {
        this.key = key;
    }

    public void setThumbCostTime(long thumbCostTime) {
        this.costTime = thumbCostTime;
    }


    public void setBitmap(Bitmap bitmap, boolean isUsedCached, FEXError error) {
        // Cost is measured from startTimeStamp in wall-clock milliseconds, so that field must be
        // set when the fetch begins.
        this.costTime = System.currentTimeMillis() - startTimeStamp;
        if (error != null) {
            this.error = error;
            this.errorCode = this.error.errCode;
        }
        // Without a bitmap, only the error and cost are kept; size stays 0 and isUsedCached stays
        // false.
        if (bitmap == null) {
            return;
        }
        this.isUsedCached = isUsedCached;
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}

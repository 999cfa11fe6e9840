/*
 * Fits a preview size to a target box held in mutable fields. adjustSize uses computeScale to
 * shrink a preview that exceeds the target on both sides. If the aspects then differ, it rewrites
 * targetWidth and targetHeight, keeping the target's own aspect but matching the scaled preview's
 * height or width, with the other side rounded down to a multiple of 4. Later calls therefore see
 * the changed target. findClosestSize works on its own arguments, choosing the smallest candidate
 * of a given aspect that exceeds a target.
 */
package app.camera.preview;

import com.kwai.camerasdk.models.AspectRatio;

import app.camera2.PreviewSize;

/**
 * 预览尺寸调整：按目标尺寸缩放预览尺寸，比例不一致时改写目标尺寸并对齐到
 * 4 的倍数；另可从候选尺寸中挑选比例匹配且最接近目标的尺寸。
 */
public class PreviewSizeAdjuster {

    /*  目标尺寸  */
    public int targetWidth;
    public int targetHeight;

    public int sourceWidth;
    public int sourceHeight;

    public boolean fixedRatio;

    /*  长宽比  */
    public AspectRatio ratio;

    /**
     * Three passes in order of preference: same width and greater height (smallest height), then
     * same height and greater width (smallest width), then both greater (smallest area). A
     * candidate equal to the target on both sides is never picked; returns null if no pass finds
     * one.
     */
    public final PreviewSize findClosestSize(int wTarget, int hTarget, PreviewSize[] sizes, AspectRatio ratio) {
        PreviewSize finalSize = null;

        for(PreviewSize size : sizes) {
            if(!SizeSelector.matchesAspectRatio(size, ratio)) {
                continue;
            }

            if(size.getWidth2() == wTarget && size.getHeight2() > hTarget) {
                if(finalSize == null || finalSize.getHeight2() > size.getHeight2()) {
                    finalSize = size;
                }
            }
        }

        if(finalSize == null) {
            for(PreviewSize size : sizes) {
                if(!SizeSelector.matchesAspectRatio(size, ratio)) {
                    continue;
                }

                if(size.getHeight2() == hTarget && size.getWidth2() > wTarget) {
                    if(finalSize == null || finalSize.getWidth2() > size.getWidth2()) {
                        finalSize = size;
                    }
                }
            }
        }

        if(finalSize == null) {
            for(PreviewSize size : sizes) {
                if(!SizeSelector.matchesAspectRatio(size, ratio)) {
                    continue;
                }

                if(size.getHeight2() > hTarget && size.getWidth2() > wTarget) {
                    if(finalSize == null || finalSize.getWidth2() * finalSize.getHeight2() > size.getWidth2() * size.getHeight2()) {
                        finalSize = size;
                    }
                }
            }
        }

        return finalSize;
    }

    /**
     * Returns 1 unless the size exceeds the target on both sides, then scales it to fit inside.
     * E.g. size 1920x1080 with target 1280x720: both aspects are 0.5625, so the else branch gives
     * 720/1080 = 0.667.
     */
    public float computeScale(PreviewSize size) {
        float scale = 1.0f;

        PreviewSize targetSize = new PreviewSize(targetWidth, targetHeight);
        if(size.getHeight2() > targetSize.getHeight2() && size.getWidth2() > targetSize.getWidth2()) {
            int scaleWidth;
            float scaleHeight = size.getHeight2() * 1.0f / size.getWidth2();
            float scaleRatio = (float)(targetSize.getHeight2() * 1.0f / targetSize.getWidth2());
            if(scaleHeight > scaleRatio) {
                scaleWidth = targetSize.getWidth2();
                scaleHeight = scaleWidth * 1.0f / size.getWidth2();
            }
            else {
                scaleWidth = targetSize.getHeight2();
                scaleHeight = scaleWidth * 1.0f / size.getHeight2();
            }

            scale = scaleHeight;
        }

        return scale;
    }

    public PreviewSize adjustSize(PreviewSize previewSize) {
        float scale = computeScale(previewSize);

        float newWidth = previewSize.getWidth2() * scale;
        float newHeight = previewSize.getHeight2() * scale;

        PreviewSize adjustedSize = null;

        // Cross-multiplied aspect test, compared exactly. E.g. target 1080x1920 with preview
        // 1440x1080 (scale 1): the preview is wider, so width becomes 1080*1080/1920 = 607, then
        // 604, and the target becomes 604x1080.
        if(targetWidth * newHeight != targetHeight * newWidth) {
            if((double)newWidth / newHeight > targetWidth * 1.0 / targetHeight) {
                int newHeightInt = (int)newHeight;
                targetWidth = newHeightInt * targetWidth / targetHeight;
                targetWidth = targetWidth - targetWidth % 4;
                targetHeight = newHeightInt;
            }
            else {
                // E.g. target 1920x1080 with preview 1080x1440: the preview is narrower, so height
                // becomes 1080*1080/1920 = 607, then 604, and the target becomes 1080x604.
                int newWidthInt = (int)newWidth;
                targetHeight = targetHeight * newWidthInt / targetWidth;
                targetHeight = targetHeight - targetHeight % 4;
                targetWidth = newWidthInt;
            }

            adjustedSize = new PreviewSize(targetWidth, targetHeight);
        }
        else {
            adjustedSize = new PreviewSize((int)newWidth, (int)newHeight);
        }

        return adjustedSize;
    }

    /**
     * Uses kAspectRatioNone as the ratio.
     */
    public PreviewSizeAdjuster(int targetWidth, int targetHeight, int sourceWidth, int sourceHeight, boolean fixedRatio) {
        this(targetWidth, targetHeight, sourceWidth, sourceHeight, fixedRatio, AspectRatio.kAspectRatioNone);
    }

    public PreviewSizeAdjuster(int targetWidth,
                               int targetHeight,
                               int sourceWidth,
                               int sourceHeight,
                               boolean fixedRatio,
                               AspectRatio ratio)
    {

        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.fixedRatio = fixedRatio;
        this.ratio = ratio;
    }
}

/*
 * Holds preview settings and selects preview sizes from candidate lists. findBestSize keeps
 * candidates whose width/height is within 0.1 of a ratio, whose longest side is under an optional
 * cap and whose shortest side is at least 480, then takes the tallest. findLargestWithin applies
 * only the cap. ratioValue turns the aspect enum into the number findBestSize expects, and fitSize
 * trims a target to a preview's aspect.
 */
package app.camera.preview;

import com.kwai.camerasdk.models.AspectRatio;

import app.camera2.PreviewSize;

/**
 * 预览尺寸配置，并提供从候选尺寸中按比例与尺寸上限挑选预览尺寸的辅助方法。
 */
public class PreviewConfig {
    public AspectRatio aspectRatio;
    public boolean enabled;
    public boolean mirrored;
    public int orientation;
    public int previewHeight;
    public int previewWidth;
    public int rotation;
    /**
     * The tolerance applies to width/height directly, so 1920x1080 (1.78) matches a 16:9 ratio
     * while 1080x1920 (0.56) does not.
     */
    public final double aspectTolerance = 0.1d;
    public final int maxSize = 4096;
    public final int minSize = 480;

    /**
     * A maxSide of zero or below disables the cap; on equal heights the earlier candidate stays;
     * returns null when nothing passes.
     */
    public final PreviewSize findBestSize(PreviewSize[] sizes, double ratio, int maxSide) {
        PreviewSize best = null;
        for(PreviewSize size : sizes) {
            if(Math.abs((double) size.getWidth2() / size.getHeight2() - ratio) > aspectTolerance) {
                continue;
            }

            if(maxSide > 0 && Math.max(size.getHeight2(), size.getWidth2()) > maxSide) {
                continue;
            }

            if(Math.min(size.getHeight2(), size.getWidth2()) < minSize) {
                continue;
            }

            if(best == null || size.getHeight2() > best.getHeight2()) {
                best = size;
            }
        }
        return best;
    }

    public final PreviewSize findLargestWithin(PreviewSize[] sizes, int maxSide) {
        PreviewSize largest = null;
        for(PreviewSize size : sizes) {
            if(maxSide > 0 && Math.max(size.getHeight2(), size.getWidth2()) > maxSide) {
                continue;
            }

            if(largest == null || size.getHeight2() > largest.getHeight2()) {
                largest = size;
            }
        }
        return largest;
    }

    /**
     * Keeps the target box and trims one side to the preview's aspect. E.g. target 1080x1920 with
     * preview 1080x1440: 1.333 is not above 1.778, so h = 1080*1440/1080 = 1440, giving 1080x1440.
     */
    public PreviewSize fitSize(PreviewSize targetSize, PreviewSize previewSize) {
        int w = targetSize.getWidth2();
        int h = targetSize.getHeight2();

        if(previewSize.getHeight2() * 1.0f / previewSize.getWidth2() >
                targetSize.getHeight2() * 1.0f / targetSize.getWidth2()) {
            w = (int)(targetSize.getHeight2() * 1.0 * previewSize.getWidth2() / previewSize.getHeight2());
        }
        else {
            h = (int)(targetSize.getWidth2() * 1.0 * previewSize.getHeight2() / previewSize.getWidth2());
        }

        return new PreviewSize(w, h);
    }

    /**
     * 16x9 and 9x16 both give 1.777…; any other value gives 0, which only sizes with width/height
     * under 0.1 could match in findBestSize.
     */
    public final double ratioValue(AspectRatio aspectRatio) {
        if(AspectRatio.kAspectRatio1x1 == aspectRatio) {
            return 1.0d;
        }

        if(AspectRatio.kAspectRatio4x3 == aspectRatio) {
            return 1.3333333333333333d;
        }

        if(AspectRatio.kAspectRatio16x9 != aspectRatio && AspectRatio.kAspectRatio9x16 != aspectRatio) {
            return 0.0d;
        }

        return 1.7777777777777777d;
    }

    public PreviewConfig(int previewWidth, int previewHeight, int orientation, int rotation,
                         AspectRatio aspectRatio, boolean mirrored, boolean enabled)
    {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.orientation = orientation;
        this.rotation = rotation;
        this.aspectRatio = aspectRatio;
        this.mirrored = mirrored;
        this.enabled = enabled;
    }
}

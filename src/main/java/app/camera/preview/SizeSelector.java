/*
 * Works out a capture session's target preview size, picture size, preview size, crop scale and
 * fit scale in one constructor pass. The camera parameters are cloned, their size limits are
 * optionally swapped to height by width, and the aspect ratio gets a default. Then a target
 * preview size is picked (an exact match first, else findBestSize), and a picture size is picked
 * from the supported list through a chain of fallbacks that first caps sides at 4096. Crop scale
 * and fit size come from a PreviewSizeAdjuster, and the picture size is fitted to give the preview
 * size, which is then shrunk toward the minimum size. Results sit in public fields that the
 * getters read back.
 */
package app.camera.preview;

import app.camera2.PreviewSize;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.AspectRatio;
import com.kwai.camerasdk.videoCapture.cameras.CameraParams;

public class SizeSelector {
    public CameraParams cameraParams;

    /**
     * Candidate preview sizes from the caller; both searches keep the first of equal candidates,
     * so their order settles ties.
     */
    public final PreviewSize[] previewSizes;
    public PreviewSize targetSize;

    public final PreviewSize[] pictureSizes;
    public PreviewSizeAdjuster previewRequest;
    public PreviewSize previewSize;
    public PreviewSize fitSize;
    /**
     * Stays 1 unless the picture size is larger than the preview size on both sides.
     */
    public float fitScale = 1.0f;
    /**
     * Replaced in the constructor by previewRequest.computeScale.
     */
    public float cropScale = 1.0f;

    //根据相机的照片分辨率，选取合适的照片分辨率
    public PreviewSize pictureSize;
    /**
     * Built from the chosen target size; its fitSize turns the picture size into the final preview
     * size.
     */
    public PreviewConfig pictureRequest;

    //应该使用这个大小
    public PreviewSize getPreviewSize() {
        return previewSize;
    }

    public PreviewSize getFitSize() {
        return fitSize;
    }

    public float getFitScale() {
        return fitScale;
    }

    public PreviewSize getPictureSize() {
        return pictureSize;
    }

    public float getCropScale() {
        return cropScale;
    }

    public PreviewSize getTargetSize() {
        return targetSize;
    }

    /**
     * Later steps read targetSize, pictureSize and previewRequest set by earlier ones, so the
     * order matters; exactSize and targetSize are dereferenced without null checks and must be
     * present.
     */
    public SizeSelector(CameraParams cameraParams, boolean skipFlip,
                        PreviewSize[] previewSizes, PreviewSize[] pictureSizes) {
        this.cameraParams = cameraParams.clone();
        // skipFlip swaps width and height of every non-null size limit, so a target of 720x1280
        // becomes 1280x720.
        if (skipFlip) {
            if (this.cameraParams.exactSize != null) {
                this.cameraParams.exactSize = new PreviewSize(this.cameraParams.exactSize.getHeight(), this.cameraParams.exactSize.getWidth());
            }

            if (this.cameraParams.targetSize != null) {
                this.cameraParams.targetSize = new PreviewSize(this.cameraParams.targetSize.getHeight(), this.cameraParams.targetSize.getWidth());
            }

            if (this.cameraParams.minSize != null) {
                this.cameraParams.minSize = new PreviewSize(this.cameraParams.minSize.getHeight(), this.cameraParams.minSize.getWidth());
            }

            if (this.cameraParams.maxSize != null) {
                this.cameraParams.maxSize = new PreviewSize(this.cameraParams.maxSize.getHeight(), this.cameraParams.maxSize.getWidth());
            }
        }

        // A missing or None aspect ratio becomes None, then 4x3 when the target size is within 0.1
        // of 1:1 or 4:3; for example a 960x720 target (ratio 1.333) selects 4x3.
        if (this.cameraParams.aspectRatio == null ||
                this.cameraParams.aspectRatio.equals(AspectRatio.kAspectRatioNone)) {
            this.cameraParams.aspectRatio = AspectRatio.kAspectRatioNone;
            if (matchesAspectRatio(this.cameraParams.targetSize, AspectRatio.kAspectRatio1x1)
                    || matchesAspectRatio(this.cameraParams.targetSize, AspectRatio.kAspectRatio4x3)) {

                this.cameraParams.aspectRatio = AspectRatio.kAspectRatio4x3;
            }
        }

        this.previewSizes = previewSizes;
        this.pictureSizes = pictureSizes;

        //记录参数信息，适配时候需要知道
        this.previewRequest = new PreviewSizeAdjuster(this.cameraParams.targetSize.getWidth(), this.cameraParams.targetSize.getHeight(),
                this.cameraParams.fixedRatio, this.cameraParams.ratio, this.cameraParams.sourceSize,
                this.cameraParams.aspectRatio);

        PreviewSize targetSize = null;

        //这个大小
        if (!this.cameraParams.exactSize.equals(PreviewSize.ZERO)) {
            //看是否有相机这个尺寸
            for (PreviewSize size : previewSizes) {
                // The first supported size equal to exactSize wins; an exactSize equal to
                // PreviewSize.ZERO skips this search.
                if (size.equals(this.cameraParams.exactSize)) {
                    targetSize = size;
                    break;
                }
            }
        }

        //如果没有这个尺寸，则在相机尺寸中找结果
        if (targetSize == null) {
            // No exact match: fall back to the ratio and size based search over the same list.
            targetSize = findBestSize(previewRequest, previewSizes);
        }

        this.targetSize = targetSize;

        // A null minSize means no lower bound, recorded as 0.
        int minWidth = this.cameraParams.minSize == null ? 0 : this.cameraParams.minSize.getWidth();
        int minHeight = this.cameraParams.minSize == null ? 0 : this.cameraParams.minSize.getHeight();
        PreviewSize[] supportPictureSize = pictureSizes;

        // In the search below, this config's orientation and rotation are read as the requested
        // picture width and height.
        pictureRequest = new PreviewConfig(this.targetSize.getWidth(), this.targetSize.getHeight(), minWidth, minHeight, this.cameraParams.aspectRatio,
                this.cameraParams.mirrored, this.cameraParams.holdSurface);

        PreviewConfig previewConfig = pictureRequest;
        PreviewSize qualityPicture = null;

        // Desired width/height ratio from the preview size, or 16:9 when either side is not
        // positive; 1280x720 gives 1.778.
        double desiredRatio = previewConfig.previewWidth > 0 && previewConfig.previewHeight > 0
                ? 1.0D * previewConfig.previewWidth / previewConfig.previewHeight : (double) (16.0F / 9.0F);
        // The ranked search runs only with a positive request width and preview height; otherwise
        // qualityPicture stays null and the fallbacks decide.
        if (previewConfig.orientation > 0 && previewConfig.previewHeight > 0) {
            // With a concrete aspect ratio and mirrored set, the target ratio becomes that aspect.
            // The search keeps the largest size not over the request on the limiting side in
            // exactSize and the smallest larger one in closestSize.
            if (AspectRatio.kAspectRatioNone != previewConfig.aspectRatio && previewConfig.mirrored) {
                desiredRatio = previewConfig.ratioValue(previewConfig.aspectRatio);
                int requestWidth = previewConfig.orientation;
                int requestHeight = previewConfig.rotation;
                PreviewSize exactSize = null;
                PreviewSize closestSize = null;

                for (PreviewSize size : supportPictureSize) {

                    double ratio = size.getWidth() * 1.0D / size.getHeight();
                    // Sizes more than 0.1 away from the desired ratio, or with a side over 4096,
                    // are never considered.
                    if (Math.abs(ratio - desiredRatio) > 0.1D) {
                        continue;
                    }

                    if (Math.max(size.getHeight(), size.getWidth()) > 4096) {
                        continue;
                    }

                    // A request wider than the desired ratio makes width the side compared;
                    // otherwise heights are compared. For a 1440x1080 request with 4:3 the ratios
                    // are equal, so heights are used.
                    if (requestWidth * 1.0D / requestHeight > desiredRatio) {
                        if (size.getWidth() <= requestWidth && (exactSize == null || size.getWidth() > exactSize.getWidth())) {
                            exactSize = size;
                            continue;
                        }
                        // Skips sizes not above the request or not below the current backup, which
                        // leaves closestSize as the smallest size above the request.
                        if (size.getWidth() <= requestWidth || closestSize != null && size.getWidth() >= closestSize.getWidth()) {
                            continue;
                        }
                    } else {
                        if (size.getHeight() <= requestHeight && (exactSize == null || size.getHeight() > exactSize.getHeight())) {
                            exactSize = size;
                            continue;
                        }
                        if (size.getHeight() <= requestHeight || closestSize != null && size.getHeight() >= closestSize.getHeight()) {
                            continue;
                        }
                    }
                    closestSize = size;
                }

                //太小则用稍大的尺寸
                if (exactSize == null || exactSize.getWidth() < requestWidth * 2 / 3 || exactSize.getHeight() < requestHeight * 2 / 3) {
                    exactSize = closestSize;
                }

                qualityPicture = exactSize;
            } else {
                int requestHeight = previewConfig.rotation;
                PreviewSize maxSize = null;

                for (PreviewSize size : supportPictureSize) {

                    double ratio = size.getWidth() * 1.0D / size.getHeight();
                    if (Math.abs(ratio - desiredRatio) > 0.1D) {
                        continue;
                    }

                    if (previewConfig.enabled) {
                        if (Math.max(size.getWidth(), size.getHeight()) <= 4096 && size.getWidth() >= previewConfig.orientation && size.getHeight() >= requestHeight && (maxSize == null || size.getHeight() > maxSize.getHeight())) {
                            maxSize = size;
                        }
                    } else {
                        if (Math.max(size.getWidth(), size.getHeight()) <= 4096 && size.getWidth() >= previewConfig.orientation && size.getHeight() >= requestHeight && (maxSize == null || size.getHeight() < maxSize.getHeight())) {
                            maxSize = size;
                        }
                    }
                }

                qualityPicture = maxSize;
            }
        }

        // Each fallback runs only when every earlier step found nothing: ratio search with 4096,
        // largest size with 4096, then both again with 0 as the limit argument, and finally 0x0.
        if (qualityPicture == null) {
            double fallbackRatio = AspectRatio.kAspectRatioNone != previewConfig.aspectRatio && previewConfig.mirrored
                    ? previewConfig.ratioValue(previewConfig.aspectRatio) : desiredRatio;
            qualityPicture = previewConfig.findBestSize(supportPictureSize, fallbackRatio, 4096);
        }

        if (qualityPicture == null) {
            qualityPicture = previewConfig.findLargestWithin(supportPictureSize, 4096);
        }

        if (qualityPicture == null) {
            qualityPicture = previewConfig.findBestSize(supportPictureSize,
                    1.0D * previewConfig.previewWidth / previewConfig.previewHeight, 0);
        }

        if (qualityPicture == null) {
            qualityPicture = previewConfig.findLargestWithin(supportPictureSize, 0);
        }

        // A 0x0 result marks that no picture size was found; only real picks are logged.
        if (qualityPicture == null) {
            qualityPicture = new PreviewSize(0, 0);
        } else {
            Log.i("PictureResolutionSelector", "getPictureSize: " + qualityPicture + " ," + "requestPictureSize:" + previewConfig.orientation + "x" + previewConfig.rotation);
        }

        this.pictureSize = qualityPicture;

        // A positive maxSize replaces the adjuster built from targetSize, so crop scale and fit
        // size are computed against maxSize, and this call passes no aspect ratio.
        if (this.cameraParams.maxSize != null &&
                this.cameraParams.maxSize.getWidth() > 0 &&
                this.cameraParams.maxSize.getHeight() > 0) {
            this.previewRequest = new PreviewSizeAdjuster(this.cameraParams.maxSize.getWidth(), this.cameraParams.maxSize.getHeight(),
                    this.cameraParams.fixedRatio, this.cameraParams.ratio, this.cameraParams.sourceSize);
        }

        // Uses the local targetSize chosen above, the same object stored in this.targetSize.
        this.cropScale = this.previewRequest.computeScale(targetSize);
        this.fitSize = this.previewRequest.adjustSize(targetSize);

        //根据fitsize 和 照片的尺寸，找到合适的尺寸
        if (this.cameraParams.mirrored) {
            this.previewSize = this.pictureRequest.fitSize(qualityPicture, this.cameraParams.targetSize);
        } else {
            this.previewSize = this.pictureRequest.fitSize(qualityPicture, this.fitSize);
        }

        int minPreviewWidth = this.cameraParams.minSize == null ? 0 : this.cameraParams.minSize.getWidth();
        int minPreviewHeight = this.cameraParams.minSize == null ? 0 : this.cameraParams.minSize.getHeight();
        float scaleW = 1.0F;
        float scaleH = 1.0F;
        // Each axis is compared with its minimum; the larger ratio becomes the shrink factor, so
        // preview 1920x1080 with minimum 1280x720 gives 1.5 and a new preview of 1280x720.
        if (minPreviewWidth > 0) {
            scaleW = 1.0F * this.previewSize.getWidth() / minPreviewWidth;
        }
        if (minPreviewHeight > 0) {
            scaleH = 1.0F * this.previewSize.getHeight() / minPreviewHeight;
        }

        float scale = Math.max(scaleW, scaleH);
        // No shrinking for mirrored requests with a concrete aspect ratio, or when the preview is
        // already at or below the minimum.
        if ((!this.cameraParams.mirrored || this.cameraParams.aspectRatio == AspectRatio.kAspectRatioNone) && scale > 1.0F) {
            this.previewSize = new PreviewSize((int) (this.previewSize.getWidth() / scale), (int) (this.previewSize.getHeight() / scale));
        }

        //按pictureSize和 previewSize 的比例计算缩放
        if (pictureSize.getHeight() > previewSize.getHeight() && pictureSize.getWidth() > previewSize.getWidth()) {
            if (pictureSize.getHeight() * 1.0F / pictureSize.getWidth() > previewSize.getHeight() * 1.0F / previewSize.getWidth()) {
                fitScale = previewSize.getWidth() * 1.0F / pictureSize.getWidth();
            } else {
                fitScale = previewSize.getHeight() * 1.0F / pictureSize.getHeight();
            }
        }
    }


    /**
     * A null size throws here even for None, because the ratio is computed before the None check,
     * which returns true for any size.
     */
    public static boolean matchesAspectRatio(PreviewSize size, AspectRatio aspectRatio) {
        double ratio = size.getWidth() * 1.0 / size.getHeight();

        double desiredRatio = aspectRatioValue(aspectRatio);
        if (AspectRatio.kAspectRatioNone == aspectRatio) return true;

        return Math.abs(ratio - desiredRatio) < 0.1;
    }

    /**
     * Order of choice: exact target dimensions end the loop at once. Otherwise the tallest size
     * within 0.1 of the target ratio wins if it matches the aspect setting and its longer side is
     * within sourceWidth when sourceWidth is positive. Fixed-ratio fallbacks come next, and last
     * the size whose height is nearest the target height.
     */
    private static PreviewSize findBestSize(PreviewSizeAdjuster req, PreviewSize[] sizes) {
        PreviewSize bestMatch = null;
        PreviewSize target = null;
        AspectRatio ratioSetting = req.ratio;
        double desiredRatio = (double) req.targetWidth / req.targetHeight;

        boolean exactMatched = false;
        PreviewSize[] candidates = sizes;
        int count = sizes.length;

        for (int index = 0; index < count; ++index) {
            PreviewSize size = candidates[index];
            if (size.getHeight() == req.targetHeight && size.getWidth() == req.targetWidth) {
                bestMatch = size;
                exactMatched = true;
                break;
            }

            if (!(Math.abs(size.getWidth() * 1.0D / size.getHeight() - desiredRatio) > 0.1D) && matchesAspectRatio(size, ratioSetting) && (req.sourceWidth <= 0 || Math.max(size.getWidth(), size.getHeight()) <= req.sourceWidth) && (bestMatch == null || size.getHeight() > bestMatch.getHeight())) {
                bestMatch = size;
            }
        }

        // A size that is not an exact match is discarded if its width or height is below
        // sourceHeight.
        if (!exactMatched && bestMatch != null && (bestMatch.getWidth() < req.sourceHeight || bestMatch.getHeight() < req.sourceHeight)) {
            bestMatch = null;
        }

        // With fixedRatio, a pick smaller than the target on either side is replaced by
        // findClosestSize's result whenever that is non-null.
        if (req.fixedRatio && (bestMatch == null || bestMatch.getWidth() < req.targetWidth || bestMatch.getHeight() < req.targetHeight)) {
            target = req.findClosestSize(req.targetWidth, req.targetHeight, sizes, ratioSetting);
            if (target != null) {
                bestMatch = target;
            }
        }

        // Fixed 16:9 targets not 640 wide also try 640x360 with no aspect restriction; 1280x720
        // compares equal to 16.0/9.0 in double.
        if (req.fixedRatio && bestMatch == null && (double) req.targetWidth / req.targetHeight == 16.0 / 9.0 && req.targetWidth != 640) {
            bestMatch = req.findClosestSize(640, 360, sizes, AspectRatio.kAspectRatioNone);
        }

        if (bestMatch == null) {
            // Starting at Integer.MAX_VALUE makes the first size always taken.
            int difference = 2147483647;
            PreviewSize[] allSizes = sizes;
            int total = sizes.length;

            for (int position = 0; position < total; ++position) {
                PreviewSize temp = allSizes[position];
                int absDelta = Math.abs(temp.getHeight() - req.targetHeight);
                if (absDelta <= difference) {
                    // On equal distance the current pick stays when the aspect setting is None,
                    // the new size is shorter, or the current ratio is closer to the aspect. With
                    // target height 720, aspect 4x3, 1280x720 then 960x720, both are 0 away and
                    // 960x720 (ratio 1.333) replaces 1280x720.
                    if (absDelta == difference && (AspectRatio.kAspectRatioNone == ratioSetting || bestMatch != null && (temp.getHeight() < bestMatch.getHeight() || Math.abs((double) bestMatch.getWidth() * 1.0D / (double) bestMatch.getHeight() - aspectRatioValue(ratioSetting)) < Math.abs((double) temp.getWidth() * 1.0D / (double) temp.getHeight() - aspectRatioValue(ratioSetting))))) {
                        continue;
                    }

                    difference = Math.abs(temp.getHeight() - req.targetHeight);
                    bestMatch = temp;
                }
            }
        }

        return bestMatch;
    }

    public static double aspectRatioValue(AspectRatio aspectRatio) {
        // 1x1 gives 1, 4x3 gives 4/3, both 16x9 and 9x16 give 16/9, and anything else, None
        // included, gives 0.
        return AspectRatio.kAspectRatio1x1 == aspectRatio ? 1.0D : (AspectRatio.kAspectRatio4x3 == aspectRatio ? 4.0D / 3.0D : ((AspectRatio.kAspectRatio16x9 == aspectRatio || AspectRatio.kAspectRatio9x16 == aspectRatio) ? 16.0 / 9.0 : 0.0D));
    }


}

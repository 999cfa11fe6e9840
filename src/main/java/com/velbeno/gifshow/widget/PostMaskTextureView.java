/*
 * Builds and draws a translucent overlay of per-frame segmentation masks on top of a video shown
 * in a separate TextureView. Mask frames arrive through setMaskData (full replace) or
 * setMaskDataAutoUpdate (merge), are stored by frame index, and showFrame picks the frame's data,
 * turns its run-length counts into a scaled bitmap with buildMaskBitmap and collects tap points.
 * onDraw then applies the video's transform, stretches the mask over the canvas, stamps an add or
 * delete tag at each point, and clears the mask and points it just drew.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import segmentation.MaskFrame;
import maskdata.MaskLayer;
import maskdata.MaskLayerArray;
import segmentation.MaskResultItem;
import segmentation.RleMask;

import masktag.AddTagBitmapSupplier;
import masktag.DeleteTagBitmapSupplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.ViewUtil;

public final class PostMaskTextureView extends View {
    public static final int INIT_VALUE = 0;
    @Nullable
    public TextureView videoTexture;
    /**
     * Picks the delete tag bitmap at 24dp instead of the add tag at 16dp in onDraw.
     */
    public boolean deleteMode;
    @Nullable
    public Pair<Bitmap, Float> currentMask;
    public int currentFrame;
    @NotNull
    public final HashMap<Integer, MaskFrame> maskDataMap = new HashMap<>();
    @NotNull
    public final HashMap<Integer, Pair<Bitmap, Float>> cachedMasks = new HashMap<>();
    @NotNull
    public final Lazy maskDelTag;
    @NotNull
    public final Lazy maskAddTag;
    @NotNull
    public final Paint paint;
    /**
     * Each entry is an x,y pair given as fractions of the canvas size; entries of any other length
     * are skipped when drawing.
     */
    @NotNull
    public ArrayList<float[]> selectPoints;

    public final Bitmap getMMaskDelTag() {
        return (Bitmap) this.maskDelTag.getValue();
    }

    public final Bitmap getMMaskAddTag() {
        return (Bitmap) this.maskAddTag.getValue();
    }

    public final void setVideoTexture(@NotNull TextureView videoTexture) {
        this.videoTexture = videoTexture;
    }

    public final void setMaskData(@NotNull List<MaskFrame> data) {
        this.maskDataMap.clear();
        this.cachedMasks.clear();
        for (MaskFrame it : data) {
            this.maskDataMap.put(it.getFrameIndex(), it);
        }

        // Redraws whatever frame was last requested so the new data shows at once.
        this.showFrame(this.currentFrame);
    }

    public final void showFrame(int frame) {
        this.currentFrame = frame;
        // Falls back to the neighbouring frames when the exact frame has no mask
        MaskFrame elem = this.maskDataMap.containsKey(frame) ? this.maskDataMap.get(frame) : (this.maskDataMap.containsKey(frame - 1) ? this.maskDataMap.get(frame - 1) : (this.maskDataMap.containsKey(frame + 1) ? this.maskDataMap.get(frame + 1) : null));
        if (elem != null) {
            // The cache is looked up by the requested frame, not by the index of the fallback
            // frame actually used.
            this.currentMask = this.cachedMasks.containsKey(frame) ? this.cachedMasks.get(frame) : this.buildMaskBitmap(elem);
            MaskResultItem result = CollectionsKt.firstOrNull(elem.getResults());
            if (result != null) {
                RleMask rleMask = result.getMask();
                if (rleMask != null) {
                    List selectPos = rleMask.getSelectPos();
                    if (selectPos != null) {
                        // Points are appended, not replaced; onDraw empties the list after drawing
                        // them.
                        this.selectPoints.addAll(selectPos);
                    }
                }
            }
        }

        this.invalidate();
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        TextureView texture = this.videoTexture;
        if (texture != null) {
            // Reusing the video's transform keeps the overlay aligned with the scaled or moved
            // video.
            canvas.setMatrix(texture.getTransform(null));
        }

        Pair<Bitmap, Float> mask = this.currentMask;
        if (mask != null) {
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            Matrix matrix = new Matrix();
            // Scales each axis separately, so the mask fills the whole canvas whatever its aspect
            // ratio.
            matrix.postScale((float) width / mask.getFirst().getWidth(), (float) height / mask.getFirst().getHeight());
            canvas.drawBitmap(mask.getFirst(), matrix, null);
        }

        TextureView widthTexture = this.videoTexture;
        int textureWidth = widthTexture != null ? widthTexture.getMeasuredWidth() : 0;
        TextureView heightTexture = this.videoTexture;
        int textureHeight = heightTexture != null ? heightTexture.getMeasuredHeight() : 0;
        for (float[] point : this.selectPoints) {
            if (point.length == 2) {
                float x = point[0];
                float y = point[1];
                int width = canvas.getWidth();
                int height = canvas.getHeight();
                Matrix matrix = new Matrix();
                int tagSize = ViewUtil.dpToPx(this.deleteMode ? 24.0F : 16.0F);
                // Both tag bitmaps are scaled by this factor, computed from the delete tag's
                // width.
                float scale = (float) tagSize / this.getMMaskDelTag().getWidth();
                matrix.postScale(scale, scale);
                float canvasWidth = width;
                float halfSize = tagSize / 2;
                float canvasHeight = height;
                // Example: point (0.5, 0.25) on a 1000x800 canvas with a 48px tag translates to
                // (476, 176), centring the tag on the point before the canvas-to-texture ratio is
                // applied.
                matrix.postTranslate(x * canvasWidth - halfSize, y * canvasHeight - halfSize);
                matrix.postScale(canvasWidth / textureWidth, canvasHeight / textureHeight);
                canvas.drawBitmap(this.deleteMode ? this.getMMaskDelTag() : this.getMMaskAddTag(), matrix, null);
            }
        }

        // Clearing here means a later redraw without a new showFrame call draws neither mask nor
        // tags.
        this.currentMask = null;
        this.selectPoints.clear();
    }

    public final void setMaskDataAutoUpdate(@NotNull List<MaskFrame> data) {
        for (MaskFrame it : data) {
            // Changed data for a known frame replaces the stored entry and evicts its cached
            // bitmap; the comparison uses MaskFrame's equals.
            if (this.maskDataMap.containsKey(it.getFrameIndex()) && !Objects.equals(this.maskDataMap.get(it.getFrameIndex()), it)) {
                this.maskDataMap.put(it.getFrameIndex(), it);
                this.cachedMasks.remove(Integer.valueOf(it.getFrameIndex()));
                this.buildMaskBitmap(it);
                continue;
            }

            if (!this.maskDataMap.containsKey(it.getFrameIndex())) {
                this.maskDataMap.put(it.getFrameIndex(), it);
                this.buildMaskBitmap(it);
            }
        }

        // Frames that are no longer part of the data get dropped
        List<Integer> removedIndices = new ArrayList<>();
        for (Map.Entry<Integer, MaskFrame> entry : this.maskDataMap.entrySet()) {
            boolean missing = true;
            for (MaskFrame it : data) {
                if (it.getFrameIndex() == entry.getKey().intValue()) {
                    missing = false;
                }
            }

            if (missing) {
                removedIndices.add(entry.getKey());
            }
        }

        // Indices are collected first because removing from the map while iterating its entrySet
        // would throw ConcurrentModificationException.
        for (Integer index : removedIndices) {
            this.maskDataMap.remove(index);
        }

        // Posting runs showFrame later on the view's UI thread, after the current message
        // finishes.
        this.post(new Runnable() {
            @Override
            public final void run() {
                PostMaskTextureView view = PostMaskTextureView.this;
                view.showFrame(view.currentFrame);
            }
        });
    }

    public final Pair<Bitmap, Float> buildMaskBitmap(MaskFrame data) {
        MaskResultItem firstResult = CollectionsKt.firstOrNull(data.getResults());
        RleMask firstMask;
        int[] size;
        int height;
        int width;
        // Output size comes from the first result's mask size as [height, width]; if anything is
        // missing both stay 0 and the method later returns null.
        if (firstResult != null && (firstMask = firstResult.getMask()) != null && (size = firstMask.getSize()) != null) {
            width = size[1];
            height = size[0];
        } else {
            height = 0;
            width = 0;
        }

        float targetSize = ViewUtil.dpToPx(100.0F);
        float widthF = width;
        // Scale makes the bitmap 100dp wide: width 500 with 300px for 100dp gives 0.6, so a height
        // of 400 becomes 240.
        float scale = targetSize / widthF;
        ArrayList<MaskResultItem> results = data.getResults();

        // Decodes the compressed run-length counts of every result into a layer
        MaskLayerArray layerArray = new MaskLayerArray(results.size());
        int resultCount = results.size();
        for (int layerIndex = 0; layerIndex < resultCount; layerIndex++) {
            MaskResultItem result = results.get(layerIndex);
            MaskLayer layer = layerArray.getLayers()[layerIndex];
            if (result.getMask() == null) {
                layer.height = 0;
                layer.width = 0;
                layer.count = 0;
                layer.counts = new int[]{0};
                continue;
            }
            String counts = result.getMask().getCounts();
            int rows = result.getMask().getSize()[0];
            int columns = result.getMask().getSize()[1];
            ArrayList<Integer> runs = new ArrayList<>();
            int runCount = 0;
            int position = 0;
            // Each character minus 48 yields six bits: the low five are data, bit 0x20 means
            // another chunk follows, and 0x10 on the last chunk sign-extends the value.
            while (position < counts.length()) {
                int value = 0;
                int chunk = 0;
                boolean more = true;
                while (more && position < counts.length()) {
                    int c = counts.charAt(position) - 48;
                    value |= (c & 0x1f) << chunk * 5;
                    more = (c & 0x20) != 0;
                    position++;
                    chunk++;
                    if (!more && (c & 0x10) != 0) {
                        value |= -1 << chunk * 5;
                    }
                }

                // From the fourth value on, each value is stored relative to the one two places
                // earlier, so decoded [5, 3, 7, 2] becomes [5, 3, 7, 5].
                if (runCount > 2) {
                    value += runs.get(runCount - 2);
                }

                runs.add(value);
                runCount++;
            }

            int[] runLengths = CollectionsKt.toIntArray(runs);
            layer.height = rows;
            layer.width = columns;
            layer.count = runCount;
            // An empty string still leaves a one-element counts array, with count 0 so no run is
            // read.
            if (runCount == 0) {
                runLengths = new int[]{0};
            }

            layer.counts = runLengths;
        }

        // Checked only after decoding, so layers are decoded even when no bitmap will be produced.
        if (width <= 0 || height <= 0) {
            return null;
        }

        int layerHeight = layerArray.getLayers()[0].getHeight();
        int layerWidth = layerArray.getLayers()[0].getWidth();
        int layerCount = layerArray.size;
        // Rejects sizes whose pixel count would overflow an int array length.
        if (layerHeight < 0 || layerWidth < 0 || (long) layerHeight * layerWidth > Integer.MAX_VALUE) {
            return null;
        }

        int[] outputMask = new int[layerHeight * layerWidth];
        MaskLayer[] layers = layerArray.getLayers();
        int index = 0;
        // Runs alternate between background and foreground and are stored column by column
        for (int layerIndex = 0; layerIndex < layerCount; layerIndex++) {
            // Never reads past the counts array even if count claims more runs.
            int count = Math.min(layers[layerIndex].count, layers[layerIndex].counts.length);
            int layerRows = layers[layerIndex].getHeight();
            int layerColumns = layers[layerIndex].getWidth();
            if (layerRows <= 0 || layerColumns <= 0) {
                continue;
            }

            // Index restarts for each layer while all layers write into the same array; pixels are
            // only set, never cleared, so the result is the union of foreground across layers.
            index = 0;
            int fill = 0;
            for (int run = 0; run < count; run++) {
                int length = layers[layerIndex].counts[run];
                for (int n = 0; n < length && index < outputMask.length; n++) {
                    int column = index / layerRows;
                    // Runs walk the mask column by column; this converts to row-major order: with
                    // 2 rows and 3 columns, index 3 is column 1, row 1, target 4.
                    long target = (long) (index % layerRows) * layerColumns + column;
                    if (fill != 0 && target < outputMask.length) {
                        outputMask[(int) target] = 2138373970;
                    }
                    index++;
                }

                // Fill starts at 0, so the first run is background and runs then alternate.
                fill ^= 1;
            }
        }

        // Width and height come from the same first mask as layer 0, so outputMask's length
        // matches width times height.
        Bitmap foregroundMask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        foregroundMask.setPixels(outputMask, 0, width, 0, 0, width, height);
        Bitmap scaledMask = Bitmap.createScaledBitmap(foregroundMask, (int) (widthF * scale), (int) (height * scale), true);
        return new Pair<>(scaledMask, scale);
    }

    public PostMaskTextureView(@NotNull Context context) {
        this(context, null, 0);
    }

    public PostMaskTextureView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostMaskTextureView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.maskDelTag = LazyKt.lazy(new DeleteTagBitmapSupplier(context));
        this.maskAddTag = LazyKt.lazy(new AddTagBitmapSupplier(context));
        Paint paint = new Paint();
        paint.setColor(-16711936);
        // Alpha 66 of 255 makes the fill mostly transparent.
        paint.setAlpha(66);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
        this.selectPoints = new ArrayList<>();
    }
}

/*
 * Gson-mappable record of where and when a sticker appears: four edge coordinates, an orientation,
 * a start and end time, the photo aspect ratio, a picture index and a scale. Every setter stores
 * its value without checks, so even right below left is kept as given. BaseStickerInfo keeps this
 * record as a JSON string, while ChallengeInfo nests it as an object.
 */
package sticker.model;

import android.graphics.RectF;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class StickerPosition implements Serializable {
    public final float getBottom() {
        return this.bottom;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final float getLeft() {
        return this.left;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final float getPhotoAspectRatio() {
        return this.photoAspectRatio;
    }

    public final int getPicPositionIndex() {
        return this.picPositionIndex;
    }

    public final float getRight() {
        return this.right;
    }

    public final float getScale() {
        return this.scale;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final float getTop() {
        return this.top;
    }

    @NotNull
    public final RectF getPosition() {
        // Builds a fresh RectF on each call, so changing the returned rectangle leaves these
        // fields untouched. With left 0.1, top 0.2, right 0.5 and bottom 0.6, the rectangle has
        // width 0.4 and height 0.4.
        return new RectF(this.left, this.top, this.right, this.bottom);
    }

    public final void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setLeft(float left) {
        this.left = left;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setPhotoAspectRatio(float photoAspectRatio) {
        this.photoAspectRatio = photoAspectRatio;
    }

    public final void setPicPositionIndex(int picPositionIndex) {
        this.picPositionIndex = picPositionIndex;
    }

    public final void setRight(float right) {
        this.right = right;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setTop(float top) {
        this.top = top;
    }

    public float left;
    public float right;
    public float top;
    public float bottom;
    public int orientation;
    public long startTime;
    public long endTime;
    public float photoAspectRatio;
    public int picPositionIndex;
    /**
     * Defaults to 1, so a newly built position, or one read from JSON without a scale member,
     * keeps a scale of 1.
     */
    public float scale = 1.0f;

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {}
    }
}

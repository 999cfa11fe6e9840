/*
 * Holds one scroll callback's data: offset, content size and velocity on both axes. Instances are
 * built from a JSON payload by Companion.fromJson. equals and hashCode cover all six floats with
 * Float semantics, so two instances with the same numbers are interchangeable as map or set keys.
 */
package com.kwai.kcmp.core.views.kcmp.scroll;

import com.kwai.kcmp.core.nvi.serialization.json.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Scroll view 监听参数
 */
public final class ScrollEventParams {

    @NotNull
    public static final Companion Companion2 = new Companion(null);
    /**
     * The fields are public and mutable. Changing one after the object is stored in a hash-based
     * collection changes its hashCode, and the entry can then no longer be found.
     */
    public float offsetX;
    public float offsetY;
    public float contentSizeWidth;
    public float contentSizeHeight;
    public float velocityX;
    public float velocityY;

    /**
     * Getters exist only for offsets and velocities. The content size is read through the public
     * fields.
     */
    public final float getOffsetX() {
        return this.offsetX;
    }

    public final float getOffsetY() {
        return this.offsetY;
    }

    public final float getVelocityX() {
        return this.velocityX;
    }

    public final float getVelocityY() {
        return this.velocityY;
    }

    public ScrollEventParams(float offsetX, float offsetY, float contentSizeWidth, float contentSizeHeight, float velocityX, float velocityY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.contentSizeWidth = contentSizeWidth;
        this.contentSizeHeight = contentSizeHeight;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrollEventParams)) {
            return false;
        }

        ScrollEventParams scrollEventParams = (ScrollEventParams) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // Float.hashCode, so equal objects always hash equally.
        if (Float.compare(this.offsetX, scrollEventParams.offsetX) != 0) {
            return false;
        }
        if (Float.compare(this.offsetY, scrollEventParams.offsetY) != 0) {
            return false;
        }
        if (Float.compare(this.contentSizeWidth, scrollEventParams.contentSizeWidth) != 0) {
            return false;
        }
        if (Float.compare(this.contentSizeHeight, scrollEventParams.contentSizeHeight) != 0) {
            return false;
        }
        if (Float.compare(this.velocityX, scrollEventParams.velocityX) != 0) {
            return false;
        }
        if (Float.compare(this.velocityY, scrollEventParams.velocityY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A multiplier-31 fold over all six fields in declaration order, and int overflow wraps
        // silently. With every field 0.0f, each Float.hashCode is 0, so the result is 0.
        int i = ((Float.hashCode(this.offsetX) * 31) + Float.hashCode(this.offsetY));
        return ((((((((i * 31) + Float.hashCode(this.contentSizeWidth)) * 31) + Float.hashCode(this.contentSizeHeight)) * 31) + Float.hashCode(this.velocityX)) * 31) + Float.hashCode(this.velocityY));
    }

    @Override
    @NotNull
    public String toString() {
        // The printed label is KCMPScrollEventParams, not the class name, so logs show that
        // prefix.
        return "KCMPScrollEventParams(offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ", contentSizeWidth=" + this.contentSizeWidth + ", contentSizeHeight=" + this.contentSizeHeight + ", velocityX=" + this.velocityX + ", velocityY=" + this.velocityY + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final ScrollEventParams fromJson(@Nullable Object value) {
            JsonObject jsonObject;
            if (value instanceof JsonObject) {
                jsonObject = (JsonObject) value;
            } else {
                jsonObject = null;
            }
            JsonObject jsonObject2 = jsonObject;
            if (jsonObject2 == null) {
                jsonObject2 = new JsonObject();
            }
            // A missing key defaults to 0, and each double is narrowed to float. For example, a
            // payload holding only offsetY 120.5 yields offsetY 120.5 and zero for the other five.
            float offsetX = (float) jsonObject2.optDouble("offsetX", 0.0);
            float offsetY = (float) jsonObject2.optDouble("offsetY", 0.0);
            float contentSizeWidth = (float) jsonObject2.optDouble("contentSizeWidth", 0.0);
            float contentSizeHeight = (float) jsonObject2.optDouble("contentSizeHeight", 0.0);
            float velocityX = (float) jsonObject2.optDouble("velocityX", 0.0);
            float velocityY = (float) jsonObject2.optDouble("velocityY", 0.0);
            return new ScrollEventParams(offsetX, offsetY, contentSizeWidth, contentSizeHeight, velocityX, velocityY);
        }
    }
}

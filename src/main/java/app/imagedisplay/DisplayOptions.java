/*
 * Holds image display settings in a mutable object where each field starts at a value meaning
 * unset. The loader's merge relies on those values to decide which settings override a view's XML
 * options. Settings can be filled through the fifteen-argument constructor, the Builder, the
 * public fields or the setters, and reset() puts every field back to the initializer values. The
 * Builder mirrors the fields with the same defaults and can start from an existing instance, and
 * build() passes its fields through the Builder constructor into the full constructor.
 */
package app.imagedisplay;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisplayOptions {
    /**
     * Defaults has no members, so this shared instance holds no settings.
     */
    @NotNull
    public static final Defaults Companion = new Defaults();
    @Nullable
    public Drawable loadingDrawable;
    @Nullable
    public Drawable errorDrawable;
    @Nullable
    public Drawable fallbackDrawable;
    /**
     * The value -1 marks width, height, corner radius, rotation and sample size as unset, and the
     * loader merge skips any of them left at -1. So -1 can't act as a real override.
     */
    public int width = -1;
    public int height = -1;
    public int cornerRadius = -1;
    public boolean circleCrop = false;
    /**
     * The value 0 marks blur as unset; any nonzero radius, negative ones included, replaces the
     * XML value.
     */
    public float blurRadius = 0f;
    public int rotation = -1;
    public int sampleSize = -1;
    public boolean progressive = false;
    /**
     * An empty string means no source path; the field is annotated NotNull, and the merge compares
     * it with "" using equals.
     */
    @NotNull
    public String sourcePath = "";
    /**
     * Fade, retry and max size count as set only when greater than zero, so zero or negative
     * values never override.
     */
    public long fadeDurationMs = 0L;
    public int retryCount = 0;
    public int maxSize = 0;

    public DisplayOptions() {
    }

    /**
     * This restores the same values as the field initializers, so a reset instance handed to the
     * loader overrides nothing.
     */
    public void reset() {
        this.loadingDrawable = null;
        this.errorDrawable = null;
        this.fallbackDrawable = null;
        this.width = -1;
        this.height = -1;
        this.cornerRadius = -1;
        this.circleCrop = false;
        this.blurRadius = 0f;
        this.rotation = -1;
        this.sampleSize = -1;
        this.progressive = false;
        this.sourcePath = "";
        this.fadeDurationMs = 0L;
        this.retryCount = 0;
        this.maxSize = 0;
    }

    @Nullable
    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    @Nullable
    public Drawable getFallbackDrawable() {
        return fallbackDrawable;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    public int getRotation() {
        return rotation;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public boolean isProgressive() {
        return progressive;
    }

    @NotNull
    public String getSourcePath() {
        return sourcePath;
    }

    public long getFadeDurationMs() {
        return fadeDurationMs;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /**
     * Setters are plain assignments with no range checks. Setting a field back to its unset value,
     * for example setCornerRadius(-1), makes it unset again for the merge.
     */
    public void setBlurRadius(float blurRadius) {
        this.blurRadius = blurRadius;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setFadeDurationMs(long fadeDurationMs) {
        this.fadeDurationMs = fadeDurationMs;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setLoadingDrawable(@Nullable Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Nullable
    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    /**
     * Stores every argument unchecked, and srcMediaFilePath becomes sourcePath. Callers must pass
     * the unset values themselves for fields they want left alone.
     */
    public DisplayOptions(@Nullable Drawable loadingDrawable,
                          @Nullable Drawable errorDrawable,
                          @Nullable Drawable fallbackDrawable,
                          int width,
                          int height,
                          int cornerRadius,
                          boolean circleCrop,
                          float blurRadius,
                          int rotation,
                          int sampleSize,
                          boolean progressive,
                          @NotNull String srcMediaFilePath,
                          long fadeDurationMs,
                          int retryCount,
                          int maxSize) {
        this.loadingDrawable = loadingDrawable;
        this.errorDrawable = errorDrawable;
        this.fallbackDrawable = fallbackDrawable;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.circleCrop = circleCrop;
        this.blurRadius = blurRadius;
        this.rotation = rotation;
        this.sampleSize = sampleSize;
        this.progressive = progressive;
        this.sourcePath = srcMediaFilePath;
        this.fadeDurationMs = fadeDurationMs;
        this.retryCount = retryCount;
        this.maxSize = maxSize;
    }

    /**
     * Copies the builder's fields through the full constructor; drawables are shared references,
     * not copies.
     */
    public DisplayOptions(Builder builder) {
        this(builder.loadingDrawable,
             builder.errorDrawable,
             builder.fallbackDrawable,
             builder.width,
             builder.height,
             builder.cornerRadius,
             builder.circleCrop,
             builder.blurRadius,
             builder.rotation,
             builder.sampleSize,
             builder.progressive,
             builder.sourcePath,
             builder.fadeDurationMs,
             builder.retryCount,
             builder.maxSize);
    }

    public static final class Defaults {
        public Defaults() {}
    }

    /**
     * A fluent builder whose public fields are its state. errorDrawable, fallbackDrawable,
     * sampleSize, fadeDurationMs, retryCount and maxSize have no setter here, so they change only
     * through the copy constructor or direct field writes.
     */
    public static final class Builder {
        @Nullable
        public Drawable loadingDrawable;
        @Nullable
        public Drawable errorDrawable;
        @Nullable
        public Drawable fallbackDrawable;
        /**
         * Width and height start at -1 here, as in DisplayOptions. So build() without
         * setWidth/setHeight leaves them unset for the loader merge.
         */
        public int width = -1;
        public int height = -1;
        public int cornerRadius = -1;
        public boolean circleCrop = false;
        public float blurRadius = 0f;
        public int rotation = -1;
        public int sampleSize = -1;
        public boolean progressive = false;
        @NotNull
        public String sourcePath = "";
        public long fadeDurationMs = 0L;
        public int retryCount = 0;
        public int maxSize = 0;

        public Builder() {
        }

        /**
         * A null source leaves every field at its default. Otherwise all fifteen values are
         * copied, so build() on an unchanged builder gives a separate DisplayOptions with the same
         * values.
         */
        public Builder(@Nullable DisplayOptions options) {
            if (options != null) {
                loadingDrawable = options.getLoadingDrawable();
                errorDrawable = options.getErrorDrawable();
                fallbackDrawable = options.getFallbackDrawable();
                width = options.getWidth();
                height = options.getHeight();
                cornerRadius = options.getCornerRadius();
                circleCrop = options.isCircleCrop();
                blurRadius = options.getBlurRadius();
                rotation = options.getRotation();
                sampleSize = options.getSampleSize();
                fadeDurationMs = options.getFadeDurationMs();
                progressive = options.isProgressive();
                sourcePath = options.getSourcePath();
                retryCount = options.getRetryCount();
                maxSize = options.getMaxSize();
            }
        }

        /**
         * Each setter stores the value and returns this so calls chain. For example, new
         * Builder().setWidth(300).setCircleCrop(true).build() leaves height at -1.
         */
        @NotNull
        public final Builder setLoadingDrawable(@Nullable Drawable drawable) {
            this.loadingDrawable = drawable;
            return this;
        }

        @NotNull
        public final Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        @NotNull
        public final Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        @NotNull
        public final Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        @NotNull
        public final Builder setCircleCrop(boolean enable) {
            this.circleCrop = enable;
            return this;
        }

        @NotNull
        public final Builder setBlurRadius(float radius) {
            this.blurRadius = radius;
            return this;
        }

        @NotNull
        public final Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        @NotNull
        public final Builder setProgressive(boolean progressive) {
            this.progressive = progressive;
            return this;
        }

        @NotNull
        public final Builder setSourcePath(@NotNull String srcMediaFilePath) {
            this.sourcePath = srcMediaFilePath;
            return this;
        }

        @NotNull
        public final DisplayOptions build() {
            // Each call makes a new DisplayOptions, so later builder changes do not affect
            // instances already built.
            return new DisplayOptions(this);
        }
    }
}

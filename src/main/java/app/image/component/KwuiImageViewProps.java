/*
 * Holds the props of an image component, where setters turn raw inputs such as source, tint color,
 * blur and placeholder or fallback sources into a Uri, a color-filter integer, an integer radius
 * or loaded Drawables, kept beside the raw value. Each converting setter acts only when the new
 * raw value differs from the stored one, and drawable loads or source parses that throw yield null
 * instead. createSnapshot gathers the current derived values plus the base border values into an
 * ImagePropsSnapshot, whose field-wise equals and hashCode let two states be compared.
 */
package app.image.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.layout3.BorderColors;
import app.layout3.BorderRadii;
import app.layout3.BorderWidths;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kwui.props.KwuiBaseProps;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.ColorParser;
import util.DrawableLoader;
import util.UriParser;

public final class KwuiImageViewProps extends KwuiBaseProps {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Set once in the static block below and returned by getDefaultUri.
     */
    @NotNull
    public static final Uri DEFAULT_URI;

    /**
     * Raw source string; setSource compares against it to skip unchanged values and derives uri
     * from it.
     */
    @Nullable
    public String source;

    /**
     * Derived from tintColor by setTintColor; null when no tint is set.
     */
    @Nullable
    public Integer colorFilter;

    @Nullable
    public String tintColor;

    /**
     * Loaded from placeholderSource; null when that source is null, the loader returns null or
     * loading threw.
     */
    @Nullable
    public Drawable placeholderDrawable;

    @Nullable
    public String placeholderSource;

    @Nullable
    public Drawable fallbackDrawable;

    @Nullable
    public String fallbackSource;

    public int borderWidth;

    /**
     * Drives getFadeDuration and is carried into each snapshot.
     */
    public boolean fadeEnabled;

    /**
     * Whole-number radius cut from blurValue; blurValue keeps the raw double for change detection.
     */
    @Nullable
    public Integer blurRadius;

    @Nullable
    public Double blurValue;

    @Nullable
    public String resize;

    /**
     * Built by this initializer during construction, before the uri initializer below runs, so the
     * first snapshot does not yet hold DEFAULT_URI; no setter refreshes it, a new one only comes
     * from createSnapshot passed to setSnapshot.
     */
    @NotNull
    public ImagePropsSnapshot snapshot = createSnapshot();

    /**
     * Starts at DEFAULT_URI, but setSource replaces it with null when given null or when UriParser
     * throws.
     */
    @Nullable
    public Uri uri = KwuiImageViewProps.DEFAULT_URI;

    static {
        // Runs once at class load; the not-null check throws during class initialization if parse
        // returns null.
        Uri parsed = Uri.parse("kcmp://default");
        Intrinsics.checkNotNullExpressionValue(parsed, "parse(...)");
        DEFAULT_URI = parsed;
    }

    /**
     * Value holder for everything createSnapshot gathers; equals and hashCode cover all ten
     * fields, so comparing two snapshots shows whether any of them differs.
     */
    public static final class ImagePropsSnapshot {

        @Nullable
        public Uri uri;

        @Nullable
        public Drawable placeholderDrawable;

        @Nullable
        public Drawable fallbackDrawable;

        @Nullable
        public Integer colorFilter;

        @Nullable
        public String resize;

        @Nullable
        public Integer blurRadius;

        @Nullable
        public BorderWidths borderWidth;

        @Nullable
        public BorderColors borderColor;

        @Nullable
        public BorderRadii borderRadius;

        public boolean fadeEnabled;

        public ImagePropsSnapshot() {
            // Mask 1023 sets bits 0 through 9, so every field takes its default: null for the nine
            // references and false for fadeEnabled.
            this(null, null, null, null, null, null, null, null, null, false, 1023, null);
        }

        public ImagePropsSnapshot(@Nullable Uri uri, @Nullable Drawable placeholderDrawable, @Nullable Drawable fallbackDrawable, @Nullable Integer colorFilter, @Nullable String resize, @Nullable Integer blurRadius, @Nullable BorderWidths borderWidth, @Nullable BorderColors borderColor, @Nullable BorderRadii borderRadius, boolean fadeEnabled) {
            this.uri = uri;
            this.placeholderDrawable = placeholderDrawable;
            this.fallbackDrawable = fallbackDrawable;
            this.colorFilter = colorFilter;
            this.resize = resize;
            this.blurRadius = blurRadius;
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
            this.borderRadius = borderRadius;
            this.fadeEnabled = fadeEnabled;
        }

        // Substitutes defaults for the arguments whose bit is set in mask.
        public ImagePropsSnapshot(Uri uri, Drawable placeholderDrawable, Drawable fallbackDrawable, Integer colorFilter, String resize, Integer blurRadius, BorderWidths borderWidth, BorderColors borderColor, BorderRadii borderRadius, boolean fadeEnabled, int mask, DefaultConstructorMarker marker) {
            // Bit 8 is tested with == 0 and its branches swapped, which gives the same result as
            // the other bits.
            this((mask & 1) != 0 ? null : uri, (mask & 2) != 0 ? null : placeholderDrawable, (mask & 4) != 0 ? null : fallbackDrawable, (mask & 8) != 0 ? null : colorFilter, (mask & 16) != 0 ? null : resize, (mask & 32) != 0 ? null : blurRadius, (mask & 64) != 0 ? null : borderWidth, (mask & 128) != 0 ? null : borderColor, (mask & 256) == 0 ? borderRadius : null, (mask & 512) != 0 ? false : fadeEnabled);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ImagePropsSnapshot)) {
                return false;
            }
            ImagePropsSnapshot imagePropsSnapshot = (ImagePropsSnapshot) other;
            // Intrinsics.areEqual is null-safe, so two null fields match; drawables and border
            // objects are compared through their own equals.
            return Intrinsics.areEqual(this.uri, imagePropsSnapshot.uri) && Intrinsics.areEqual(this.placeholderDrawable, imagePropsSnapshot.placeholderDrawable) && Intrinsics.areEqual(this.fallbackDrawable, imagePropsSnapshot.fallbackDrawable) && Intrinsics.areEqual(this.colorFilter, imagePropsSnapshot.colorFilter) && Intrinsics.areEqual(this.resize, imagePropsSnapshot.resize) && Intrinsics.areEqual(this.blurRadius, imagePropsSnapshot.blurRadius) && Intrinsics.areEqual(this.borderWidth, imagePropsSnapshot.borderWidth) && Intrinsics.areEqual(this.borderColor, imagePropsSnapshot.borderColor) && Intrinsics.areEqual(this.borderRadius, imagePropsSnapshot.borderRadius) && this.fadeEnabled == imagePropsSnapshot.fadeEnabled;
        }

        @Nullable
        public final Integer getBlurRadius() {
            return this.blurRadius;
        }

        @Nullable
        public final BorderColors getBorderColor() {
            return this.borderColor;
        }

        @Nullable
        public final BorderRadii getBorderRadius() {
            return this.borderRadius;
        }

        @Nullable
        public final BorderWidths getBorderWidth() {
            return this.borderWidth;
        }

        @Nullable
        public final Integer getColorFilter() {
            return this.colorFilter;
        }

        public final boolean getFadeEnabled() {
            return this.fadeEnabled;
        }

        @Nullable
        public final Drawable getFallbackDrawable() {
            return this.fallbackDrawable;
        }

        @Nullable
        public final Drawable getPlaceholderDrawable() {
            return this.placeholderDrawable;
        }

        @Nullable
        public final String getResize() {
            return this.resize;
        }

        @Nullable
        public final Uri getUri() {
            return this.uri;
        }

        @Override
        public int hashCode() {
            Uri snapshotUri = this.uri;
            // Folds the fields in declaration order with multiplier 31, null contributing 0, so
            // snapshots equal under equals hash alike. Example: all references null and
            // fadeEnabled true gives 0 at every step, then 0 * 31 + 1231 = 1231.
            int hashCode2 = (snapshotUri == null ? 0 : snapshotUri.hashCode()) * 31;
            Drawable placeholder = this.placeholderDrawable;
            int hashCode3 = (hashCode2 + (placeholder == null ? 0 : placeholder.hashCode())) * 31;
            Drawable fallback = this.fallbackDrawable;
            int hashCode4 = (hashCode3 + (fallback == null ? 0 : fallback.hashCode())) * 31;
            Integer filter = this.colorFilter;
            int hashCode5 = (hashCode4 + (filter == null ? 0 : filter.hashCode())) * 31;
            String resizeMode = this.resize;
            int hashCode6 = (hashCode5 + (resizeMode == null ? 0 : resizeMode.hashCode())) * 31;
            Integer blur = this.blurRadius;
            int hashCode7 = (hashCode6 + (blur == null ? 0 : blur.hashCode())) * 31;
            BorderWidths borderWidths = this.borderWidth;
            int hashCode8 = (hashCode7 + (borderWidths == null ? 0 : borderWidths.hashCode())) * 31;
            BorderColors borderColors = this.borderColor;
            int hashCode9 = (hashCode8 + (borderColors == null ? 0 : borderColors.hashCode())) * 31;
            BorderRadii borderRadii = this.borderRadius;
            return (hashCode9 + (borderRadii != null ? borderRadii.hashCode() : 0)) * 31 + Boolean.hashCode(this.fadeEnabled);
        }

        @Override
        @NotNull
        public String toString() {
            return "ImagePropsSnapshot(uri=" + this.uri + ", placeholderDrawable=" + this.placeholderDrawable + ", fallbackDrawable=" + this.fallbackDrawable + ", colorFilter=" + this.colorFilter + ", resize=" + this.resize + ", blurRadius=" + this.blurRadius + ", borderWidth=" + this.borderWidth + ", borderColor=" + this.borderColor + ", borderRadius=" + this.borderRadius + ", fadeEnabled=" + this.fadeEnabled + ')';
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Uri getDefaultUri() {
            return KwuiImageViewProps.DEFAULT_URI;
        }
    }

    public KwuiImageViewProps(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * True when the base props report a border radius or a border width; a border color alone does
     * not count.
     */
    public final boolean hasBorder() {
        return getBorderRadius() != null || getBorderWidth() != null;
    }

    /**
     * Computed on each call, so a change to fadeEnabled shows on the next call: true gives 300,
     * false gives 0.
     */
    public final int getFadeDuration() {
        return this.fadeEnabled ? 300 : 0;
    }

    @NotNull
    public final ImagePropsSnapshot getSnapshot() {
        return this.snapshot;
    }

    @Nullable
    public final Uri getUri() {
        return this.uri;
    }

    public final void setFadeEnabled(boolean value) {
        this.fadeEnabled = value;
    }

    public final void setSnapshot(@NotNull ImagePropsSnapshot imagePropsSnapshot) {
        Intrinsics.checkNotNullParameter(imagePropsSnapshot, "<set-?>");
        this.snapshot = imagePropsSnapshot;
    }

    public final void setUri(@Nullable Uri uri) {
        this.uri = uri;
    }

    /**
     * Only a changed value triggers work: the string is stored first, then loaded through
     * DrawableLoader; a thrown error becomes a Result failure and then null, so a bad source
     * clears placeholderDrawable and setting the same string again does not retry the load.
     */
    public final void setPlaceholderSource(@Nullable String value) {
        if (!Intrinsics.areEqual(this.placeholderSource, value)) {
            this.placeholderSource = value;
            Drawable drawable = null;
            if (value != null) {
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    result = DrawableLoader.loadDrawable(getContext(), value);
                } catch (Throwable e) {
                    Result.Companion companion2 = Result.Companion;
                    result = ResultKt.createFailure(e);
                }
                if ((result instanceof Result.Failure)) {
                    result = null;
                }
                drawable = (Drawable) result;
            }
            this.placeholderDrawable = drawable;
        }
    }

    public final void setTintColor(@Nullable String value) {
        if (!Intrinsics.areEqual(this.tintColor, value)) {
            this.tintColor = value;
            // A null tint clears the filter; the $default call with mask 2 lets parseColor use its
            // own default for its second argument.
            this.colorFilter = value != null ? Integer.valueOf(ColorParser.parseColor$default(ColorParser.INSTANCE, value, 0, 2, null)) : null;
        }
    }

    /**
     * Change detection compares the Double, so 2.2 then 2.7 both pass even though blurRadius stays
     * 2.
     */
    public final void setBlurRadius(@Nullable Double value) {
        if (!Intrinsics.areEqual(this.blurValue, value)) {
            this.blurValue = value;
            // The int cast truncates toward zero: 2.9 gives 2, -1.5 gives -1, NaN gives 0, and
            // values outside int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
            this.blurRadius = value != null ? Integer.valueOf((int) value.doubleValue()) : null;
        }
    }

    /**
     * Unlike the other setters this stores the value without comparing or converting it.
     */
    public final void setResize(@Nullable String str) {
        this.resize = str;
    }

    /**
     * Same pattern as setPlaceholderSource, but the result is a Uri from UriParser; a null source
     * or a parse that throws sets uri to null, not DEFAULT_URI, and the same string is not parsed
     * again.
     */
    public final void setSource(@Nullable String value) {
        if (!Intrinsics.areEqual(this.source, value)) {
            this.source = value;
            Uri parsedUri = null;
            if (value != null) {
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    result = UriParser.parseUri(value);
                } catch (Throwable e) {
                    Result.Companion companion2 = Result.Companion;
                    result = ResultKt.createFailure(e);
                }
                if ((result instanceof Result.Failure)) {
                    result = null;
                }
                parsedUri = (Uri) result;
            }
            setUri(parsedUri);
        }
    }

    /**
     * Mirrors setPlaceholderSource for fallbackSource and fallbackDrawable, so a failed load also
     * leaves the drawable null until the string changes.
     */
    public final void setFallbackSource(@Nullable String value) {
        if (!Intrinsics.areEqual(this.fallbackSource, value)) {
            this.fallbackSource = value;
            Drawable drawable = null;
            if (value != null) {
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    result = DrawableLoader.loadDrawable(getContext(), value);
                } catch (Throwable e) {
                    Result.Companion companion2 = Result.Companion;
                    result = ResultKt.createFailure(e);
                }
                if ((result instanceof Result.Failure)) {
                    result = null;
                }
                drawable = (Drawable) result;
            }
            this.fallbackDrawable = drawable;
        }
    }

    /**
     * Reads the values at call time, so later setter calls leave the returned snapshot unchanged,
     * though the drawable and border objects are shared references, not copies.
     */
    @NotNull
    public final ImagePropsSnapshot createSnapshot() {
        return new ImagePropsSnapshot(getUri(), this.placeholderDrawable, this.fallbackDrawable, this.colorFilter, this.resize, this.blurRadius, getBorderWidth(), getBorderColor(), getBorderRadius(), this.fadeEnabled);
    }
}

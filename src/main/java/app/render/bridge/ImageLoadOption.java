/*
 * Value object describing one image load: source, requested width and height, resize flag and
 * scale type, passed to DrawableLoader.loadDrawable. Equality and hashing use all five fields, so
 * equal options work as the same map key.
 */
package app.render.bridge;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageLoadOption
{
    @NotNull
    public static final Companion Companion = new Companion(null);

    public final int requestHeight;

    public final boolean needResize;

    public final int requestWidth;

    @NotNull
    public String src;

    @NotNull
    public final ImageView.ScaleType scaleType;

    public final boolean getNeedResize()
    {
        return this.needResize;
    }

    public final int getRequestWidth()
    {
        return this.requestWidth;
    }

    public final int getRequestHeight()
    {
        return this.requestHeight;
    }

    @NotNull
    public final String getSrc()
    {
        return this.src;
    }

    public ImageLoadOption(@NotNull String src, int requestWidth, int requestHeight, boolean needResize, @NotNull ImageView.ScaleType scaleType) {
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(scaleType, "scaleType");
        this.src = src;
        this.requestWidth = requestWidth;
        this.requestHeight = requestHeight;
        this.needResize = needResize;
        this.scaleType = scaleType;
    }

    /**
     * A null obj fails the instanceof check and returns false; scaleType is compared by identity,
     * which suffices for enum constants.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageLoadOption)) {
            return false;
        }
        ImageLoadOption other = (ImageLoadOption)obj;
        if (!Intrinsics.areEqual(this.src, other.src)) {
            return false;
        }
        if (this.requestWidth != other.requestWidth) {
            return false;
        }
        if (this.requestHeight != other.requestHeight) {
            return false;
        }
        if (this.needResize != other.needResize) {
            return false;
        }
        return (this.scaleType == other.scaleType);
    }

    @Override
    public int hashCode() {
        // For src "a", width 2, height 3 and needResize false: 97·31+2 = 3009, 3009·31+3 = 93282,
        // 93282·31+1237 = 2892979, then ·31 plus the scaleType hash, wrapping on overflow.
        return (((this.src.hashCode() * 31 + Integer.hashCode(this.requestWidth)) * 31 + Integer.hashCode(this.requestHeight)) * 31 + Boolean.hashCode(this.needResize)) * 31 + this.scaleType.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "HRImageLoadOption(src=" + this.src + ", requestWidth=" + this.requestWidth + ", requestHeight=" + this.requestHeight + ", needResize=" + this.needResize + ", scaleType=" + this.scaleType + ')';
    }

    /**
     * Holds no members; the marker constructor only delegates to the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

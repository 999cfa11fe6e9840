/*
 * Holds three canvas rendering settings with value equality: image smoothing on or off, a
 * smoothing quality string, and anti-alias. The no-arg constructor goes through the mask
 * constructor with mask 7, so all three defaults apply: smoothing true, quality "low" and
 * anti-alias true. Only antiAlias and imageSmoothingEnabled have setters. The quality stays as
 * constructed unless the public field is written directly.
 */
package app.canvas;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CanvasConfig {

    public boolean antiAlias;

    public boolean imageSmoothingEnabled;

    public String imageSmoothingQuality;

    public final boolean getImageSmoothingEnabled() {

        return this.imageSmoothingEnabled;

    }

    public final String getImageSmoothingQuality() {

        return this.imageSmoothingQuality;

    }

    public final void setAntiAlias(boolean antiAlias) {

        this.antiAlias = antiAlias;

    }

    public final void setImageSmoothingEnabled(boolean imageSmoothingEnabled) {

        this.imageSmoothingEnabled = imageSmoothingEnabled;

    }

    public CanvasConfig(boolean imageSmoothingEnabled, String imageSmoothingQuality, boolean antiAlias) {

        Intrinsics.checkNotNullParameter(imageSmoothingQuality, "imageSmoothingQuality");

        this.imageSmoothingEnabled = imageSmoothingEnabled;

        this.imageSmoothingQuality = imageSmoothingQuality;

        this.antiAlias = antiAlias;

    }

    /**
     * Each mask bit replaces one argument with its default: bit 1 makes smoothing true, bit 2
     * makes quality "low", and bit 4 makes anti-alias true. For example, mask 2 keeps the given
     * booleans and only substitutes "low".
     */
    public CanvasConfig(boolean imageSmoothingEnabled, String imageSmoothingQuality, boolean antiAlias, int mask, DefaultConstructorMarker defaultConstructorMarker) {

        this((mask & 1) != 0 ? true : imageSmoothingEnabled,

                (mask & 2) != 0 ? "low" : imageSmoothingQuality,

                (mask & 4) != 0 ? true : antiAlias);

    }

    public CanvasConfig() {

        this(false, null, false, 7, null);

    }

    /**
     * Two configs are equal only when all three fields match, and quality is compared by string
     * content, so two separate "low" configs are equal.
     */
    public boolean equals(Object other) {

        if (this == other) {

            return true;

        }

        if (!(other instanceof CanvasConfig)) {

            return false;

        }

        CanvasConfig canvasConfig = (CanvasConfig) other;

        if (this.imageSmoothingEnabled != canvasConfig.imageSmoothingEnabled) {

            return false;

        }

        if (!Intrinsics.areEqual(this.imageSmoothingQuality, canvasConfig.imageSmoothingQuality)) {

            return false;

        }

        return this.antiAlias == canvasConfig.antiAlias;

    }

    public int hashCode() {

        // Combines the three fields with the usual 31 multiplier, in the same field order that
        // equals checks, so equal configs hash equally.
        return (Boolean.hashCode(this.imageSmoothingEnabled) * 31 + this.imageSmoothingQuality.hashCode()) * 31 + Boolean.hashCode(this.antiAlias);

    }

    public String toString() {

        String quality = this.imageSmoothingQuality;

        boolean antiAlias = this.antiAlias;

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("CanvasConfig(imageSmoothingEnabled=");

        stringBuilder.append(this.imageSmoothingEnabled);

        stringBuilder.append(", imageSmoothingQuality=");

        stringBuilder.append(quality);

        stringBuilder.append(", antiAlias=");

        stringBuilder.append(antiAlias);

        stringBuilder.append(")");

        return stringBuilder.toString();

    }

}

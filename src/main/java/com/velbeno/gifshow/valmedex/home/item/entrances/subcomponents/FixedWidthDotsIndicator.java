/*
 * A DotsIndicator that enables scale changes for the selected dot. It also stores a 48 dp width,
 * converted to pixels during construction. updateDots defers entirely to the parent unless the
 * hook handles the call.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.content.Context;
import android.util.AttributeSet;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.banner.DotsIndicator;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.DimensionUtils;

public final class FixedWidthDotsIndicator extends DotsIndicator {
    public final int fixedWidth;

    @JvmOverloads
    public FixedWidthDotsIndicator(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the attributes and the style both take their defaults, null
        // and 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public FixedWidthDotsIndicator(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes but defaults the style to 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Bits set in defaultsMask replace the matching argument with its default value
    public FixedWidthDotsIndicator(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask,
            DefaultConstructorMarker marker) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        this.setSelectedDotScaleChangeEnabled(true);
        // Converted once in the constructor, so the pixel value stays fixed for the life of the
        // view.
        this.fixedWidth = DimensionUtils.dpToPx(48.0F);
    }

    @Override
    public void updateDots() {
        if (PatchProxy.applyVoid(this, FixedWidthDotsIndicator.class, "1")) {
            return;
        }
        super.updateDots();
    }
}

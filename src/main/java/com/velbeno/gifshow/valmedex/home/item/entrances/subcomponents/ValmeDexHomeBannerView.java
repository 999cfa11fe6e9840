/*
 * A home banner view that differs from its parent only in the layout resource that getLayoutResId
 * returns. Its constructors forward the context, attributes and style, with null and 0 as
 * defaults.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.content.Context;
import android.util.AttributeSet;

import com.velbeno.gifshow.valmedex.view.KwaiHomeBannerView;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexHomeBannerView extends KwaiHomeBannerView {
    @JvmOverloads
    public ValmeDexHomeBannerView(@NotNull Context context) {
        // Mask 6 defaults both the attributes and the style, while mask 4 in the next constructor
        // keeps the given attributes.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ValmeDexHomeBannerView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Bits set in defaultsMask replace the matching argument with its default value
    public ValmeDexHomeBannerView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask,
            DefaultConstructorMarker marker) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return 2131559068;
    }
}

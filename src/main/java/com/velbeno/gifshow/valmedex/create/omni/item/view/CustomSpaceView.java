/*
 * A plain View with no drawing or measuring of its own. Its constructors follow the Kotlin
 * default-argument pattern, all funnelling into the mask constructor.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomSpaceView extends View {
    @JvmOverloads
    public CustomSpaceView(@NotNull Context context) {
        // Mask 6 sets both bits, so attributeSet defaults to null and defStyleAttr to 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public CustomSpaceView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 sets only the defStyleAttr bit, so the given attributeSet is kept and
        // defStyleAttr becomes 0.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Bits of mask select the default for attributeSet (2) and defStyleAttr (4)
    public CustomSpaceView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}

/*
 * A FrameLayout that takes its height from its width: before the normal FrameLayout measuring
 * runs, the incoming height spec is replaced by an exact spec whose size equals the width spec's
 * size.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.editor.style

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.kwai.robust.PatchProxy

class OmniStyleLibrarySquareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.applyVoidIntInt(
                OmniStyleLibrarySquareFrameLayout::class.java,
                "1",
                this,
                widthMeasureSpec,
                heightMeasureSpec
            )
        ) {
            return
        }
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // For example, a width spec of 300px gives an EXACTLY 300px height spec, whatever height
        // the parent offered.
        val nextHeightMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, nextHeightMeasureSpec)
    }
}

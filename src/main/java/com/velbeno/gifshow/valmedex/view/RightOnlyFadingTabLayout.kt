package com.velbeno.gifshow.valmedex.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout whose left edge never fades; only the right edge can fade.
 */
class RightOnlyFadingTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.tabLayoutStyle
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * Returning 0 switches off the left fade, while the right edge keeps TabLayout's default
     * strength.
     */
    override fun getLeftFadingEdgeStrength(): Float {
        return 0f
    }
}

// Stand-in for the cross-platform page engine's root frame view. The engine has no runtime here,
// so the root is a plain FrameLayout that shows nothing but the views of its units.
package com.kwai.kmp.module.union.viewbase

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import view.KView
import view.ViewBuilder

class KARootFrameView(context: Context) : KViewGroup, ViewBuilder {
    val view: FrameLayout = FrameLayout(context)

    override val nativeView: android.view.View
        get() = view

    override fun build(): KView = this

    override fun addChild(child: KView, index: Int) {
        val childView = child.nativeView
        (childView.parent as? ViewGroup)?.removeView(childView)
        // A slot of -1 (or past the end) appends.
        val at = if (index < 0 || index > view.childCount) -1 else index
        view.addView(childView, at)
    }

    override fun removeChild(child: KView) {
        view.removeView(child.nativeView)
    }
}

// Stand-in for the cross-platform page engine's view group: children are Android views added to
// and removed from an Android ViewGroup.
package com.kwai.kmp.module.union.viewbase

import view.KView

interface KViewGroup : KView {
    fun addChild(child: KView, index: Int)

    fun removeChild(child: KView)
}

/*
 * A FrameLayout that tags itself "kmp_slot_mount" on construction, whichever generated constructor
 * is used.
 */
package com.kwai.kmp.module.union.viewbase

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class KASlotMountView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  init {
    tag = "kmp_slot_mount"
  }
}

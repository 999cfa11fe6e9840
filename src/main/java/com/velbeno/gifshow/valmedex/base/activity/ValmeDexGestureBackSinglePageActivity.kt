/*
 * Single-page activity with swipe-back gestures. It works the same way as the fragment variant: an
 * optional initializer install before super.onCreate, then GestureBackHelper.setup, whose layout
 * and listener are stored on the activity.
 */
package com.velbeno.gifshow.valmedex.base.activity

import android.os.Bundle
import activityutil.SwipeBackInitializer
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.widget.SwipeLayout.OnSwipedListener as SwipeListener
import com.velbeno.gifshow.widget.SwipeLayout
import gestureback.GestureBackHelper

class ValmeDexGestureBackSinglePageActivity : ValmeDexSinglePageActivity() {
  private var swipeLayout: SwipeLayout? = null
  private var swipeListener: SwipeListener? = null

  override fun onCreate(bundle: Bundle?) {
    if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexGestureBackSinglePageActivity::class.java, "1")) {
      return
    }
    // The swipe-back initializer is installed only if the patch proxy does not take over this
    // call.
    if (!PatchProxy.applyVoidOneRefs(this, GestureBackHelper, GestureBackHelper::class.java, "1")) {
      SwipeBackInitializer(this).install()
    }
    super.onCreate(bundle)
    // The setup result is destructured into the layout and listener, which are then assigned to
    // the fields.
    val (swipeLayout, swipeListener) = GestureBackHelper.setup(this)
    this.swipeLayout = swipeLayout
    this.swipeListener = swipeListener
  }
}

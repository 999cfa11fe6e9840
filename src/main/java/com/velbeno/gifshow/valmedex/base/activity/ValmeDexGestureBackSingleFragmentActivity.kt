/*
 * Single-fragment activity with swipe-back gesture support. It may install a swipe-back
 * initializer before the base onCreate. After that, it asks GestureBackHelper for a swipe layout
 * and listener and keeps both in fields.
 */
package com.velbeno.gifshow.valmedex.base.activity

import android.os.Bundle
import activityutil.SwipeBackInitializer
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.widget.SwipeLayout.OnSwipedListener as SwipeListener
import com.velbeno.gifshow.widget.SwipeLayout
import gestureback.GestureBackHelper

class ValmeDexGestureBackSingleFragmentActivity : ValmeDexSingleFragmentActivity() {
    private var swipeLayout: SwipeLayout? = null
    private var swipeListener: SwipeListener? = null

    override fun onCreate(bundle: Bundle?) {
      if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexGestureBackSingleFragmentActivity::class.java, "1")) {
        return
      }
      // The initializer is installed only when the patch proxy does not handle this call on
      // GestureBackHelper. It runs before super.onCreate.
      if (!PatchProxy.applyVoidOneRefs(this, GestureBackHelper, GestureBackHelper::class.java, "1")) {
        SwipeBackInitializer(this).install()
      }
      super.onCreate(bundle)
      // setup runs only after super.onCreate. The returned pair is held in fields so the layout
      // and listener stay referenced by the activity.
      val (swipeLayout, swipeListener) = GestureBackHelper.setup(this)
      this.swipeLayout = swipeLayout
      this.swipeListener = swipeListener
    }
}

/*
 * Host activity that shows the native activities feed fragment with immersive mode on, and paints
 * the window bars a dark #0F0F0F before setting the status bar through StatusBarUtils.
 */
package com.velbeno.gifshow.valmedex.my.fenvalio

import android.graphics.Color
import android.os.Bundle

import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment

import hostactivity.KLingFragmentHostActivity

import statusbar.StatusBarUtils

import windowstyle.WindowStyleUtils

/**
 * Native activity hosting the activities feed fragment.
 */
class ValmedexFenvaLioNativeActivity : KLingFragmentHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window

        // Applied after super.onCreate, once the base host has set up its window.
        WindowStyleUtils.setWindowBarColor(Color.parseColor("#0F0F0F"), window)
        StatusBarUtils.setStatusBar(this, 0, false)
    }

    /**
     * The base host calls this to get the fragment it shows, and each call returns a new instance.
     */
    override fun createFragment(): ValmeDexBaseFragment {
        return ValmedexFenvaLioNativeFragment()
    }

    override fun enableImmersive(): Boolean = true
}

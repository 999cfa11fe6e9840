/*
 * Hosts a single fragment whose class comes from the launching intent's "fragment" extra, and
 * falls back to an empty placeholder fragment when that extra is not a Class. The "edge2edge"
 * extra is read before super.onCreate, so any call to isEdgeToEdge during the base activity's
 * setup already sees the intent's value instead of false. The same flag decides how the navigation
 * bar is drawn after the base setup.
 */
package com.velbeno.gifshow.valmedex.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment
import valmedex.host.BaseFragmentActivity
import app.insets.NavigationBarHelper
import inflater.ViewInflater
import app.exception.AppContext
import app.exception.NavigationBarUtil

open class ValmeDexSingleFragmentActivity : BaseFragmentActivity() {

    private var edgeToEdge = false
    override fun isEdgeToEdge(): Boolean {
        return edgeToEdge
    }

    fun getHeaderHeight(): Int {
        return AppContext.dpToPx(69f)
    }

    override fun createFragment(): ValmeDexBaseFragment {
        // The extra is read twice, once to test it and once to cast it. The class must have an
        // accessible no-argument constructor, or newInstance throws.
        if (intent.getSerializableExtra("fragment") is Class<*>) {
            val fragment =
                intent.getSerializableExtra("fragment") as Class<ValmeDexBaseFragment>
            return fragment.newInstance();
        }
        return EmptyFragment();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        edgeToEdge = intent.getBooleanExtra("edge2edge", false)
        super.onCreate(savedInstanceState)
        // Without edge-to-edge, only the bar colour changes. With it, FLAG_LAYOUT_NO_LIMITS lets
        // the window extend under the system bars, and the helper adds a separate background
        // behind the navigation bar.
        if (!edgeToEdge) {
            NavigationBarUtil.setNavigationBarColor(window, resources.getColor(R.color.ai_video_color_FFFAF9F9))
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            NavigationBarUtil.setNavigationBarColor(window, resources.getColor(R.color.kl_alpha))
            NavigationBarHelper.addNavigationBarBackground(this)
        }
    }

    /**
     * Placeholder shown when no fragment class was supplied: it inflates an empty layout, sets
     * nothing up, and returns false for back presses.
     */
    class EmptyFragment : ValmeDexBaseFragment() {
        override fun createContentView(
            inflater: LayoutInflater,
            container: ViewGroup,
            savedInstanceState: Bundle?,
        ): View {
            return ViewInflater.inflate(
                inflater.context,
                R.layout.empty_fragment_view,
                container,
                container != null
            )
        }

        override fun onViewCreatedReady(view: View, savedInstanceState: Bundle?) {

        }

        override fun handleBackPressed(): Boolean {
            return false
        }
    }
}

/*
 * Tab fragment that auto-loads and builds a MyProjectsPage bound to itself, and joins tab refresh
 * with an empty selection hook.
 */
package com.velbeno.gifshow.valmedex.assets.myprojects

import android.os.Bundle
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import projectpage.MyProjectsPage
import tab.TabRefreshable

class ValmeDexMyProjectsTabFragment : FenmeRexFragment(), TabRefreshable {
  override fun isAutoLoadEnabled(): Boolean = true

  // Back presses are not consumed here.
  override fun handleBackPressed(): Boolean = false

  override fun createPage(bundle: Bundle?): FenmeRexPage<*> {
    // A patch result other than the PatchProxyResult class marker is returned as the page.
    // Otherwise a new MyProjectsPage is created on each call.
    val result = PatchProxy.applyOneRefs(bundle, this, ValmeDexMyProjectsTabFragment::class.java, "1")
    if (result != PatchProxyResult::class.java) {
      return result as FenmeRexPage<*>
    }
    return MyProjectsPage(this)
  }

  /**
   * Selecting this tab triggers no refresh or other action.
   */
  override fun onPageSelected() {
  }
}

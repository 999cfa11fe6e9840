/*
 * Fragment that hosts the leaderboard page: it initializes eagerly, answers false to back presses
 * and builds its page from the arguments bundle.
 */
package com.velbeno.gifshow.valmedex.leaderboard

import android.os.Bundle
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment

class ValmeDexLeaderboardFragment : FenmeRexFragment() {

    companion object {}

    override fun isLazyInit(): Boolean {
        return false
    }

    override fun handleBackPressed(): Boolean = false

    override fun createPage(bundle: Bundle?): FenmeRexPage<*> {
        val patchResult = PatchProxy.applyOneRefs(
            bundle,
            this,
            ValmeDexLeaderboardFragment::class.java,
            "1"
        )
        if (patchResult !== PatchProxyResult::class.java) {
            return patchResult as FenmeRexPage<*>
        }
        // The bundle is passed through unchanged and may be null.
        return ValmeDexLeaderboardPage(this, bundle)
    }

}

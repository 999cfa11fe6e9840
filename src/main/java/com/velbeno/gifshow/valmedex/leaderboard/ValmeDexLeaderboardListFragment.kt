/*
 * Fragment for a leaderboard list that reads its lazy-init flag from its arguments. It can
 * register a view model key shared through the bundle. Before reporting that it has finished, it
 * refreshes the list.
 */
package com.velbeno.gifshow.valmedex.leaderboard

import android.os.Bundle
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import leaderboardlist.KLingLeaderboardListPage
import leaderboardlist.KLingLeaderboardListViewModel

/**
 * 排行列表页面 Fragment
 */
class ValmeDexLeaderboardListFragment : FenmeRexFragment() {

    companion object

    /**
     * Stays false until onCreate reads the arguments.
     */
    private var lazyInit: Boolean = false

    override fun setFinishCallback(callback: ValmeDexBaseFragment.FinishCallback) {
        if (PatchProxy.applyVoidOneRefs(callback, this, ValmeDexLeaderboardListFragment::class.java, "4")) {
            return
        }
        // If the page or model is not of the expected type, the callback finishes at once with no
        // refresh.
        val page = getPage() as? KLingLeaderboardListPage ?: run {
            callback.onFinish()
            return
        }
        val model = page.model() as? KLingLeaderboardListViewModel ?: run {
            callback.onFinish()
            return
        }

        // Starts a refresh, then registers a one-shot listener that calls onFinish when a refresh
        // result arrives.
        model.getRecycleViewModel().getRefreshCallback().accept(false)
        model.getRecycleViewModel().addOnceRefreshCallback(FinishResultListener(callback))
    }

    override fun isLazyInit(): Boolean {
        return lazyInit
    }

    override fun handleBackPressed(): Boolean = false

    override fun createPage(bundle: Bundle?): FenmeRexPage<*> {
        val patchResult = PatchProxy.applyOneRefs(bundle, this, ValmeDexLeaderboardListFragment::class.java, "2")
        if (patchResult !== PatchProxyResult::class.java) {
            return patchResult as FenmeRexPage<*>
        }
        // A null bundle or a missing key becomes an empty string, so no shared key is registered.
        val vmKey = bundle?.getString("leaderboard_shared_vm_key").orEmpty()
        if (vmKey.isNotEmpty()) {
            registerSharedKey(vmKey)
        }
        return KLingLeaderboardListPage(this, bundle)
    }

    override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexLeaderboardListFragment::class.java, "1")) {
            return
        }
        // Read before super.onCreate runs; missing arguments or a missing key both mean false.
        lazyInit = arguments?.getBoolean("fragment_lazy_init", false) ?: false
        super.onCreate(bundle)
    }

    /**
     * Calls onFinish for any result, true or false.
     */
    class FinishResultListener(private val callback: ValmeDexBaseFragment.FinishCallback) :
        FenmeRexModel.ResultCallback<Boolean> {
        override fun onResult(result: Boolean) {
            if (!PatchProxy.applyVoidBoolean(FinishResultListener::class.java, "1", this, result)) {
                callback.onFinish()
            }
        }
    }
}

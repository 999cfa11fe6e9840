/*
 * Extends the album fragment binder so that, after the base class binds the root view, a
 * RecyclerScrollRunnable is posted to the recycler view, which runs it later on the UI thread, not
 * during binding. A null recycler view skips it, and PatchProxy can take over either step.
 */
package com.velbeno.gifshow.valmedex.picker.album.custom.viewbind

import android.view.View
import androidx.fragment.app.Fragment
import com.quararo.post.bridge.album.ValmeDexElveNorFragmentViewBinder
import com.kwai.robust.PatchProxy
import dc2.RecyclerScrollRunnable

class ValmeDexCustomElveNorFragmentViewBinder(
    fragment: Fragment
) : ValmeDexElveNorFragmentViewBinder(
    fragment = fragment
) {

    override fun onRootViewBound(rootView: View) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, ValmeDexCustomElveNorFragmentViewBinder::class.java, "1")) return
        super.onRootViewBound(rootView)
        if (!PatchProxy.applyVoid(this, ValmeDexCustomElveNorFragmentViewBinder::class.java, "2")) {
            val recyclerView = getRecyclerView()
            recyclerView?.post(RecyclerScrollRunnable(recyclerView))
        }
    }
}

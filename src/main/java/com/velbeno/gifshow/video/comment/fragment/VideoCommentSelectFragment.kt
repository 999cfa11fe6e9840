/*
 * Shows a three-column grid of QPhoto items, with the page list, adapter and empty-state config
 * all built from a FragmentType read from the arguments in onCreate. That is why onCreate must run
 * before createAdapter, createPageList or createEmptyHint. Most overrides first ask PatchProxy for
 * a replacement result and return it when one is given. Only then do they run their own body.
 * Load-more is off, and the grid adds PhotoExposePresenter to the base presenter.
 */
package com.velbeno.gifshow.video.comment.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kwai.library.widget.recyclerview.layoutmanager.NpaGridLayoutManager
import com.kwai.plugin.dva.feature.core.hook.SerializableHook
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment

import paging.PageList

import recycler.BaseAdapter2

import recyclerkit.RecyclerPageConfig

import itemdecoration.GridSpaceItemDecoration

import expose.PhotoExposePresenter

import resource.ResourceUtils

import selectadapter.VideoCommentSelectAdapter

import emptyhint.VideoCommentSelectPageConfig

import selectpagelist.VideoCommentSelectPageList

class VideoCommentSelectFragment : RecyclerFragment<QPhoto>() {

    /**
     * Int-keyed view map; the shown code only empties it, in onDestroyView, so nothing cached
     * outlives the view hierarchy.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentType: FragmentType

    override fun setupItemDecoration() {
        // A true result means a patch handled the call, so even super.setupItemDecoration is
        // skipped.
        if (PatchProxy.applyVoid(null, this, VideoCommentSelectFragment::class.java, "2")) {
            return
        }
        super.setupItemDecoration()
        // The 3 here matches the layout manager's span count, so the spacing lines up with the
        // columns; includeEdge is switched on as well.
        getRecyclerView().addItemDecoration(GridSpaceItemDecoration(ResourceUtils.getDimensionPixelSize(2131165624), 3).apply {
            this.includeEdge = true
        })
    }

    override fun createAdapter(): BaseAdapter2<QPhoto> {
        val apply = PatchProxy.apply(null, this, VideoCommentSelectFragment::class.java, "5")
        // PatchProxyResult::class.java is the sentinel for "no patch"; anything else is cast and
        // returned as the result.
        if (apply != PatchProxyResult::class.java) {
            return apply as BaseAdapter2<QPhoto>
        }
        return VideoCommentSelectAdapter(fragmentType)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val apply = PatchProxy.apply(null, this, VideoCommentSelectFragment::class.java, "3")
        if (apply != PatchProxyResult::class.java) {
            return apply as RecyclerView.LayoutManager
        }
        // Three spans per row; getSpanSize below returns either 1 or this full width of 3.
        val npaGridLayoutManager = NpaGridLayoutManager(getContext(), 3)
        // Header and footer rows span the full grid width.
        npaGridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (PatchProxy.isSupport(javaClass)) {
                    val applyOneRefs = PatchProxy.applyOneRefs(position, this, javaClass, "1")
                    if (applyOneRefs != PatchProxyResult::class.java) {
                        return (applyOneRefs as Number).toInt()
                    }
                }
                // For example, an ordinary item returns 1, so three items share a row, while a
                // header position falls through to 3.
                if (!this@VideoCommentSelectFragment.getHeaderFooterAdapter().isHeaderPosition(position) && !this@VideoCommentSelectFragment.getHeaderFooterAdapter().isFooterPosition(position)) {
                    return 1
                }
                return 3
            }
        })
        return npaGridLayoutManager
    }

    override fun createPageList(): PageList<*, QPhoto> {
        val apply = PatchProxy.apply(null, this, VideoCommentSelectFragment::class.java, "6")
        if (apply != PatchProxyResult::class.java) {
            return apply as PageList<*, QPhoto>
        }
        // The page list is keyed by the type's getType value, so each FragmentType loads its own
        // data.
        return VideoCommentSelectPageList(fragmentType.getType())
    }

    override fun createEmptyHint(): RecyclerPageConfig {
        val apply = PatchProxy.apply(null, this, VideoCommentSelectFragment::class.java, "4")
        if (apply != PatchProxyResult::class.java) {
            return apply as RecyclerPageConfig
        }
        // The empty state takes its icon, description and minor text from the same FragmentType.
        return VideoCommentSelectPageConfig(this, fragmentType.getEmptyIcon(), fragmentType.getEmptyDesc(), fragmentType.getEmptyMinor())
    }

    /**
     * Returns null for every tag without consulting super.
     */
    override fun getObjectByTag(str: String): Any? {
        return null
    }

    override fun getObjectsByTag(str: String): Map<Class<*>, Any?> {
        val APPLY = PatchProxy.applyOneRefs(str, this, VideoCommentSelectFragment::class.java, "11")
        if (APPLY != PatchProxyResult::class.java) {
            return APPLY as Map<Class<*>, Any?>
        }
        // Extends the map from super with this class as a key mapped to null.
        val objectsByTag = super.getObjectsByTag(str)
        objectsByTag.put(VideoCommentSelectFragment::class.java, null)
        return objectsByTag
    }

    override fun hasNoData(): Boolean {
        val APPLY = PatchProxy.apply(null, this, VideoCommentSelectFragment::class.java, "8")
        return if (APPLY != PatchProxyResult::class.java) {
            APPLY as Boolean
        } else getPageList().getLatestPage() == null
    }

    override fun isLoadMoreEnabled(): Boolean {
        // Paging beyond the first load is disabled, so the grid shows only what one load returns.
        return false
    }

    override fun onCreatePresenter(): PresenterV2 {
        // applyWithListener on the normal path is paired with onMethodExit before the return.
        val apply = PatchProxy.applyWithListener(null, this, VideoCommentSelectFragment::class.java, "7")
        if (apply != PatchProxyResult::class.java) {
            return apply as PresenterV2
        }
        val onCreatePresenter = super.onCreatePresenter()
        onCreatePresenter.add(PhotoExposePresenter())
        PatchProxy.onMethodExit(VideoCommentSelectFragment::class.java, "7")
        return onCreatePresenter
    }

    override fun onDestroyView() {
        // super runs before the patch check, so it is called even when a patch replaces the rest.
        super.onDestroyView()
        if (PatchProxy.applyVoid(null, this, VideoCommentSelectFragment::class.java, "9")) {
            return
        }
        viewCache.clear()
    }

    override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, VideoCommentSelectFragment::class.java, "1")) {
            return
        }
        super.onCreate(bundle)
        // If the arguments or the entry are missing, the null cast to FragmentType throws here.
        fragmentType = (getArguments()?.let { SerializableHook.getSerializable(it, "ARG_KEY_FRAGMENT_TYPE") } as FragmentType)
    }

    companion object
}

/*
 * Pager adapter that shows a list of page views, each placed inside a CarouselContainer created
 * per holder. With looping on and more than one page it reports a very large item count and maps
 * adapter positions to page indexes by modulo. The RecyclerView reference, held between attach and
 * detach, lets showPage find the holder for a position, while currentPosition skips repeated
 * showPage calls until clearPages resets it.
 */
package app.pager2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class InfinitePagerAdapter : RecyclerView.Adapter<PageViewHolder>() {
    private var recyclerView: RecyclerView? = null
    private var infiniteLoop: Boolean = false
    private val pages: MutableList<View> = mutableListOf()
    /**
     * -1 means no page has been shown yet.
     */
    private var currentPosition = -1

    fun clearPages() {
        pages.clear()
        currentPosition = -1
    }

    fun pageCount(): Int = pages.size

    /**
     * A single page never loops, so its count stays 1.
     */
    private fun isLooping(): Boolean = infiniteLoop && pages.size > 1

    override fun getItemCount(): Int {
        // A large count lets the pager scroll seemingly without end while looping
        return if (isLooping() && pages.size > 1) 100000 else pages.size
    }

    fun showPage(position: Int) {
        if (currentPosition == position) return
        currentPosition = position
        val realIndex = toRealPosition(position)

        // Returns when that position has no laid-out holder or no RecyclerView is attached.
        val pageHolder = getViewHolder(position) ?: return
        val page = pages.getOrNull(realIndex) ?: return

        // A page may still sit in another container, so it is detached before being attached here.
        if (page.parent == null) {
            val parent = pageHolder.itemView
            if (parent is ViewGroup) attachPage(page, parent)
        } else {
            (page.parent as? ViewGroup)?.removeView(page)
            val parent = pageHolder.itemView
            if (parent is ViewGroup) attachPage(page, parent)
        }
    }

    private fun getViewHolder(position: Int): PageViewHolder? =
        recyclerView?.findViewHolderForAdapterPosition(position) as? PageViewHolder

    @SuppressLint("NotifyDataSetChanged")
    fun setInfiniteLoop(value: Boolean) {
        val old = infiniteLoop
        infiniteLoop = value
        // With 0 or 1 page the count is the same either way, so only a real count change triggers
        // a refresh.
        if (old != value && pages.size > 1) {
            notifyDataSetChanged()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Offscreen holders are not kept in the view cache, so a returning position is bound again
        // and its page re-attached.
        recyclerView.setItemViewCacheSize(0)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    fun setPages(newPages: List<View>) {
        // No change notification is sent here.
        pages.clear()
        pages.addAll(newPages)
    }

    private fun toRealPosition(position: Int): Int =
        if (isLooping()) position % pages.size else position

    override fun getItemViewType(position: Int): Int {
        toRealPosition(position)
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val container = CarouselContainer(parent.context).apply {
            layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return PageViewHolder(container)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val realPosition = toRealPosition(position)
        val page = pages.getOrNull(realPosition) ?: return
        val container = holder.itemView
        if (container is ViewGroup) {
            // When looping, the same page serves many positions, so it is pulled from any other
            // container first.
            if (page.parent != null) (page.parent as? ViewGroup)?.removeView(page)
            attachPage(page, container)
        }
    }

    fun replacePages(newPages: List<View>, toRemoveView: View, position: Int) {
        // The list is swapped without notification, then toRemoveView is detached from its
        // container.
        pages.clear()
        pages.addAll(newPages)
        (toRemoveView.parent as? ViewGroup)?.removeView(toRemoveView)
    }

    private fun attachPage(page: View, parent: ViewGroup) {
        // Each container holds exactly one page, so it is cleared before adding.
        parent.removeAllViews()
        parent.addView(page, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }
}

/*
 * Shows toolbox entries from the toolbox config as a two-column grid, with an empty-state text
 * when there are none, and logs entry exposure and clicks. doBindView loads the model's entries
 * and wires the RecyclerView, spacing decoration, scroll listener and lifecycle observer;
 * onBindData then toggles the empty view and hands the entries to ToolboxAdapter. Each VH binds a
 * static cover, an optional animated cover, a title and a badge. Animated covers play only while
 * the list is idle and the host is resumed, driven by the scroll listener, the lifecycle callbacks
 * and attach/detach. Exposure is logged once per logName on attach, and again for all visible
 * items after a resume that did not follow a screen lock.
 */
package com.velbeno.gifshow.valmedex.create.toolbox.landing.item

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.image.KwaiImageView
import common.AppEnvironment
import util.DimensionUtils
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import component.Logger
import imagecaller.CallerContextFactory
import imagecaller.ViewCallerContexts
import toolboxconfig.ToolboxConfig
import toolboxconfig.ToolboxConfigManager
import toolboxlog.ToolboxLogReporter
import uikit.ImageControllerHelper
import uikit.ViewKit
import uikit.animationOption
import uikit.bindUrl
import uikit.boundUrl
import uikit.loadUrl
import uikit.setAnimated
import viewoutline.RoundCornerUtils

class ValmeDexToolboxGridComponent(model: ToolboxModel) : ValmeDexUiComponent<ToolboxModel>(model) {

    /**
     * Set on pause and consumed by dispatchPendingExpose, so a resume without a preceding pause
     * does not re-report exposure.
     */
    private var wasPaused = false
    /**
     * Sticky flag: once checkScreenLocked sees the screen off or the keyguard locked it stays true
     * until dispatchPendingExpose clears it on the next resume.
     */
    private var screenLocked = false

    private val recyclerView: RecyclerView by lazy {
        getView().findViewById(R.id.rv_toolbox_entry_grid)
    }

    private val emptyView: TextView by lazy {
        getView().findViewById(R.id.tv_toolbox_empty_view)
    }

    /**
     * Click and exposure callbacks are bound to this component, so the adapter only detects events
     * and the component decides what to log.
     */
    private val adapter = ToolboxAdapter(::handleClickItem, ::reportEntryExpose)

    /**
     * logNames already reported; HashSet.add returning false is what suppresses duplicate exposure
     * reports on re-attach.
     */
    private val loggedNames = HashSet<String>()

    override fun getLayoutResId(): Int = R.layout.layout_valmedex_toolbox_landing

    override fun doBindView() {
        // Entries are loaded before the RecyclerView is configured; they reach the adapter only
        // through onBindData.
        getModel().loadEntries()

        ViewKit.applyStyle(ViewKit.defaultStyle(), recyclerView)

        // SPAN_COUNT is shared with GridSpacingItemDecoration and the cover width fallback in VH,
        // so changing it keeps all three consistent.
        recyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                DimensionUtils.dip2px(AppEnvironment.appContext, GRID_HORIZONTAL_SPACING_DP),
                DimensionUtils.dip2px(AppEnvironment.appContext, GRID_VERTICAL_SPACING_DP)
            )
        )

        // Plays animated covers only when scrolling stops and stops them as soon as a drag or
        // fling starts; setScrolling also stops holders attached mid-scroll from starting.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                val isIdle = newState == RecyclerView.SCROLL_STATE_IDLE
                adapter.setScrolling(!isIdle)
                for (i in 0 until rv.childCount) {
                    (rv.getChildViewHolder(rv.getChildAt(i)) as? ToolboxAdapter.VH)?.apply {
                        if (isIdle) startCoverAnimation() else stopCoverAnimation()
                    }
                }
            }
        })

        // lifecycle() may be null, in which case no pause/resume handling is installed and covers
        // keep their scroll-driven state.
        lifecycle()?.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                // Marking the adapter as scrolling while paused keeps holders attached in the
                // background from starting their animation.
                adapter.setScrolling(true)
                forEachVisibleHolder { it.stopCoverAnimation() }
                wasPaused = true
                // Checked on both pause and stop because the screen-off or keyguard state may only
                // be visible by the time of onStop.
                checkScreenLocked()
            }

            override fun onResume(owner: LifecycleOwner) {
                adapter.setScrolling(false)

                forEachVisibleHolder {
                    it.startCoverAnimation()
                }

                // Runs after animations restart; it is a no-op unless onPause ran first.
                dispatchPendingExpose()
            }

            override fun onStop(owner: LifecycleOwner) {
                checkScreenLocked()
            }
        })

    }

    /**
     * Detects a lock by either the screen being non-interactive or the keyguard being locked;
     * missing services count as neither.
     */
    private fun checkScreenLocked() {
        if (screenLocked) return

        val context = context() ?: return

        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val screenOff = powerManager?.isInteractive == false

        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE)
                as? KeyguardManager
        val locked = keyguardManager?.isKeyguardLocked == true

        if (screenOff || locked) {
            screenLocked = true
        }
    }

    /** After a pause that did not come from the screen being locked, reports the visible items again. */
    private fun dispatchPendingExpose() {
        if (!wasPaused) return
        wasPaused = false
        if (screenLocked) {
            screenLocked = false
            return
        }
        // Deferred with post, so the report runs on a later main-thread pass rather than inside
        // onResume.
        recyclerView.post {
            forEachVisibleHolder(::reportHolderExpose)
        }
    }

    /**
     * Visits only currently attached children, not every adapter position, so off-screen entries
     * are untouched.
     */
    private fun forEachVisibleHolder(action: (ToolboxAdapter.VH) -> Unit) {
        for (i in 0 until recyclerView.childCount) {
            val vh = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            (vh as? ToolboxAdapter.VH)?.let { action(it) }
        }
    }

    /**
     * Two ids are logged through a separate click report; every other entry uses the generic one.
     */
    private fun handleClickItem(item: ToolboxConfig.Entry) {
        if (isSpecialEntry(item)) {
            ToolboxLogReporter.reportSpecialEntryClick(this, item)
        } else {
            ToolboxLogReporter.reportEntryClick(this, item)
        }
    }

    override fun onBindData(data: ToolboxModel) {
        val entries = data.entries
        val isEmpty = entries.isEmpty()
        // Exactly one of the empty text and the grid is visible at a time.
        emptyView.isVisible = isEmpty
        recyclerView.isVisible = !isEmpty
        adapter.submitList(entries)
    }

    private fun isSpecialEntry(item: ToolboxConfig.Entry): Boolean {
        return item.id == "digital_human" || item.id == "motion_control"
    }

    private fun reportEntryExpose(item: ToolboxConfig.Entry) {
        if (loggedNames.add(item.logName)) {
            ToolboxLogReporter.reportEntryShow(this, item.logName)
        }
    }

    /**
     * Unlike reportEntryExpose this reports even when the logName was seen before, and still
     * records it so later attaches stay deduplicated.
     */
    private fun reportHolderExpose(holder: ToolboxAdapter.VH) {
        holder.item?.let {
            loggedNames.add(it.logName)
            ToolboxLogReporter.reportEntryShow(this, it.logName)
        }
    }

    class ToolboxModel : Logger() {
        var isLoaded = false

        val entries = ArrayList<ToolboxConfig.Entry>()

        var entryTag = ""
        var entryId = ""

        /**
         * Replaces the list each call; if the config or its entry list is null, entries stays
         * empty and the empty view is shown.
         */
        fun loadEntries() {
            entries.clear()
            ToolboxConfigManager.getConfig()?.toolboxEntries?.let(entries::addAll)
        }
    }

    /**
     * Splits the horizontal gap so every column gets equal content width. With spacing 30px and 2
     * spans: column 0 gets left 0, right 30-30/2=15; column 1 gets left 30/2=15, right 30-60/2=0;
     * the gap between them is 15+15=30.
     */
    class GridSpacingItemDecoration(
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int,
    ) : RecyclerView.ItemDecoration() {

        private var spanCount = SPAN_COUNT
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views being removed have no adapter position and get no offsets.
            if (position == RecyclerView.NO_POSITION) return

            val column = position % spanCount
            outRect.left = column * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount

            // Only rows after the first get top spacing, so the first row sits flush with the top
            // of the list.
            if (position >= spanCount) {
                outRect.top = verticalSpacing
            }
        }
    }

    class ToolboxAdapter(
        private val onClick: (ToolboxConfig.Entry) -> Unit,
        private val onExpose: (ToolboxConfig.Entry) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds its own copy of the entries, so later changes to the model's list are not seen
         * until the next submitList.
         */
        private val items = ArrayList<ToolboxConfig.Entry>()
        private var scrolling = false

        fun setScrolling(value: Boolean) {
            scrolling = value
        }

        @SuppressLint("NotifyDataSetChanged")
        fun submitList(newItems: List<ToolboxConfig.Entry>) {
            items.clear()
            items.addAll(newItems)
            // A full rebind is used because the list is replaced wholesale; holders skip reloading
            // images whose URL is unchanged.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_valmedex_toolbox_grid, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as VH).bind(items[position], onClick)
        }

        /**
         * Attach is the exposure trigger: onExpose fires on every attach, including re-attach
         * after scrolling back, and deduplication happens in the callback.
         */
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            (holder as VH).apply {
                if (!scrolling) {
                    startCoverAnimation()
                }
                item?.let { onExpose(it) }
            }
        }

        /**
         * Detaching always stops playback, so off-screen holders never keep animating.
         */
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            (holder as VH).stopCoverAnimation()
        }


        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val staticCover: KwaiImageView = itemView.findViewById(R.id.iv_toolbox_cover_static)
            private val animCover: KwaiImageView = itemView.findViewById(R.id.iv_toolbox_cover_anim)
            private val footer: View = itemView.findViewById(R.id.fl_toolbox_footer)
            private val titleView: TextView = itemView.findViewById(R.id.tv_toolbox_title)
            private val vipBadge: KwaiImageView = itemView.findViewById(R.id.iv_toolbox_vip)

            /** Sizes the badge in dp from the metadata, falling back to wrap_content for missing or non-positive sizes. */
            private fun applySuperscriptSize(meta: ToolboxConfig.SuperscriptSize?) {
                val lp = vipBadge.layoutParams ?: return
                val w = meta?.width?.toInt() ?: -1
                lp.width = if (w > 0) DimensionUtils.dip2px(AppEnvironment.appContext, w.toFloat()) else ViewGroup.LayoutParams.WRAP_CONTENT
                val h = meta?.height?.toInt() ?: -1
                lp.height = if (h > 0) DimensionUtils.dip2px(AppEnvironment.appContext, h.toFloat()) else ViewGroup.LayoutParams.WRAP_CONTENT
                vipBadge.layoutParams = lp
            }

            init {
                RoundCornerUtils.setRoundCorner(itemView, itemView.resources.getDimension(R.dimen.valmedex_corner_radius_m))
            }

            /**
             * The last bound entry; it stays null until bind, so attach before bind reports
             * nothing.
             */
            var item: ToolboxConfig.Entry? = null
                private set

            @SuppressLint("SetTextI18n")
            fun bind(item: ToolboxConfig.Entry, onClick: (ToolboxConfig.Entry) -> Unit) {
                this.item = item
                // Footer color comes from parseHexColor, which never throws and falls back to the
                // default color.
                footer.setBackgroundColor(parseHexColor(item.backgroundColor))

                if (!PatchProxy.applyVoidOneRefs(item, this, VH::class.java, "4")) {
                    val staticUrl = item.backgroundCoverUrl
                    // An animated URL identical to the cover URL is dropped, so the same asset is
                    // not loaded twice. For example, cover "s" and background "s" give
                    // effectiveMp4 "" and effectiveStatic "s".
                    val pagMp4 = item.backgroundUrl
                        .takeIf { it.isNotBlank() && it != staticUrl }.orEmpty()

                    // Without a cover, the animated background is shown alone; with neither, the icon is the static cover.
                    val effectiveStatic = if (staticUrl.isBlank()) {
                        if (pagMp4.isBlank()) item.backgroundUrl.ifBlank { item.iconUrl } else ""
                    } else {
                        staticUrl
                    }
                    val effectiveMp4 = pagMp4

                    if (!PatchProxy.applyVoidOneRefs(effectiveStatic, this, VH::class.java, "5")) {
                        // Clearing the controller and the bound URL means a later bind with a real
                        // URL always reloads instead of matching a stale one.
                        if (effectiveStatic.isBlank()) {
                            staticCover.visibility = View.GONE
                            staticCover.controller = null
                            staticCover.bindUrl(null)
                        } else {
                            staticCover.visibility = View.VISIBLE
                            // Comparing with the bound URL skips reloading when a recycled holder
                            // gets the same entry again.
                            if (staticCover.boundUrl() != effectiveStatic) {
                                // Before layout the view width is 0, so the load width falls back
                                // to screen width divided by SPAN_COUNT, e.g. 1080px / 2 = 540px.
                                val w = staticCover.width.takeIf { it > 0 }
                                    ?: (itemView.resources.displayMetrics.widthPixels / SPAN_COUNT)
                                staticCover.setAnimated(false)
                                staticCover.loadUrl(effectiveStatic, w)
                                staticCover.bindUrl(effectiveStatic)
                            }
                        }
                    }

                    if (!PatchProxy.applyVoidOneRefs(effectiveMp4, this, VH::class.java, "6")) {
                        if (effectiveMp4.isBlank()) {
                            animCover.visibility = View.GONE
                            animCover.controller = null
                            animCover.bindUrl(null)
                        } else {
                            animCover.visibility = View.VISIBLE
                            if (animCover.boundUrl() != effectiveMp4) {
                                animCover.setAnimated(true)
                                if (effectiveMp4.isNotBlank()) {
                                    val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(effectiveMp4))
                                        .setCacheChoice(ImageRequest.CacheChoice.INDEPENDENT)
                                        .setAuth("resource")
                                    val request = requestBuilder.build()
                                    val controllerBuilder = ImageControllerHelper.newControllerBuilder(request)
                                        .setCallerContext(CallerContextFactory.create())
                                        .setCallerContext(ViewCallerContexts.wrap(CallerContextFactory.create(), animCover))
                                    controllerBuilder.s(animCover.animationOption())
                                    // Passing the old controller lets the new one replace it on
                                    // the same view.
                                    controllerBuilder.setOldController(animCover.controller)
                                    animCover.controller = controllerBuilder.build()
                                }
                                // The URL is recorded only after the controller is set, so the
                                // next bind with the same URL keeps this controller.
                                animCover.bindUrl(effectiveMp4)
                            }
                        }
                    }
                }

                titleView.text = item.title?.curValue()

                if (!PatchProxy.applyVoidOneRefs(item, this, VH::class.java, "2")) {
                    val superscriptUrl = item.superscriptUrl
                    // Badge priority: a superscript URL wins, then needVip true shows the bundled
                    // drawable, otherwise the badge is hidden; a null needVip counts as false.
                    when {
                        superscriptUrl.isNotBlank() -> {
                            applySuperscriptSize(item.superscriptSize)
                            vipBadge.visibility = View.VISIBLE
                            if (vipBadge.boundUrl() != superscriptUrl) {
                                vipBadge.loadUrl(superscriptUrl, 0)
                                vipBadge.bindUrl(superscriptUrl)
                            }
                        }
                        item.needVip == true -> {
                            // Clearing the bound URL keeps a later superscript bind from matching
                            // a stale URL after the local drawable replaced the image.
                            vipBadge.bindUrl(null)
                            applySuperscriptSize(null)
                            vipBadge.visibility = View.VISIBLE
                            vipBadge.setImageResource(R.drawable.ic_valmedex_vip_badge)
                        }
                        else -> {
                            vipBadge.bindUrl(null)
                            vipBadge.visibility = View.GONE
                        }
                    }
                }

                // The listener captures this bind's entry, so a recycled holder reports the entry
                // it currently shows.
                ViewKit.setOnClick(itemView) { onClick(item) }
            }

            /**
             * Does nothing until the animated controller exists and exposes an animatable, and
             * only plays a visible animated cover.
             */
            fun startCoverAnimation() {
                val controller = animCover.controller ?: return
                val animatable = controller.animatable ?: return
                if (animCover.visibility == View.VISIBLE && !animatable.isRunning) {
                    animatable.start()
                }
            }

            /**
             * Safe to call repeatedly: it returns early without a controller or animatable and
             * stops only a running animation.
             */
            fun stopCoverAnimation() {
                val controller = animCover.controller ?: return
                val animatable = controller.animatable ?: return
                if (animatable.isRunning) {
                    animatable.stop()
                }
            }

            companion object {
                private const val DEFAULT_FOOTER_COLOR = "#1C252E"

                /**
                 * Accepts colors with or without a leading '#': "1C252E" becomes "#1C252E"; blank
                 * or unparsable values give the default color.
                 */
                private fun parseHexColor(value: String): Int {
                    val normalized = when {
                        value.isBlank() -> DEFAULT_FOOTER_COLOR
                        value.startsWith("#") -> value
                        else -> "#$value"
                    }
                    return runCatching { Color.parseColor(normalized) }
                        .getOrElse { Color.parseColor(DEFAULT_FOOTER_COLOR) }
                }
            }
        }
    }

    companion object {
        /**
         * Converted to pixels once in doBindView and used as the total gap between columns and
         * between rows.
         */
        private const val GRID_HORIZONTAL_SPACING_DP = 11f
        private const val GRID_VERTICAL_SPACING_DP = 11f
        private const val SPAN_COUNT = 2
    }
}

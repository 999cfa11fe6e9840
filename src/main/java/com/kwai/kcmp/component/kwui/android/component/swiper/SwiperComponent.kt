/*
 * Hosts a ViewPager2 inside a SwiperLayout and connects it to a PageEventEmitter shadow node. Page
 * selections, scroll-state changes and throttled scroll offsets go out to the emitter, and
 * detach() pushes values from the CarouselView shadow state into the pager. Pages come from an
 * InfinitePagerAdapter, and every adapter position is mapped through toRealPosition before it is
 * reported. An AutoScroller is created on the first enable in updateAutoPlay, stopped when the
 * user drags and restarted when scrolling goes idle. A layout listener re-reports the offset and
 * rebinds pages when the view's size changes.
 */
package com.kwai.kcmp.component.kwui.android.component.swiper

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.kwai.kcmp.component.kwui.android.component.base.BaseComponent
import krn.display.DisplayHookHelper
import kwui.props.KwuiBaseProps
import app.pager2.AutoScroller
import app.pager2.CarouselView
import app.pager2.InfinitePagerAdapter
import app.pager2.PageEventEmitter
import app.pager2.ScrollEventParams

class SwiperComponent(context: Context, shadow: PageEventEmitter) :
  BaseComponent<SwiperLayout>(context, shadow) {

  private val viewPager = ViewPager2(context)
  private val pageAdapter = InfinitePagerAdapter()
  private var autoPlayController: AutoScroller? = null
  private var loopEnabled: Boolean = false
  private var autoPlayInterval: Long = 3000L
  private var pageCount: Int = 0
  private var infiniteScroll: Boolean = false
  /**
   * Last adapter position requested by setCurrentPage; it is resynchronised to the settled page
   * when scrolling goes idle.
   */
  private var targetIndex: Int = 0
  /**
   * Set on DRAGGING and cleared on SETTLING, so reaching IDLE without settling leaves it set and
   * auto-play is not restarted.
   */
  private var dragging: Boolean = false
  private val directionHelper = ScrollDirectionHelper()
  private var initialized: Boolean = false
  /**
   * Wall-clock milliseconds of the last scroll event that passed the throttle in onPageScrolled.
   */
  private var lastScrollTime: Long = 0L
  /**
   * Size from the previous layout pass; both start at 0, so the first layout only records the size
   * and reports nothing.
   */
  private var lastWidth: Int = 0
  private var lastHeight: Int = 0
  /**
   * Kept so onAttached can remove the listener from the view.
   */
  private var layoutChangeListener: View.OnLayoutChangeListener? = null

  init {
    // These defaults hold only until detach() applies orientation, offscreen limit and input
    // settings from the shadow state.
    viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    viewPager.offscreenPageLimit = 1
    viewPager.adapter = pageAdapter
    val layoutParams = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    getView().addView(viewPager, layoutParams)
    getView().setSwiperView(this)
    bindPageCallback(shadow)
    bindTouchListener()
  }

  private fun bindPageCallback(emitter: PageEventEmitter) {
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      // Latest scroll state, passed to handleDirection so snapToPage can check for SETTLING.
      private var scrollState: Int = 0
      // Stays -1 until the first onPageSelected; handleScrollState treats it as the settled
      // virtual position.
      private var lastPosition: Int = -1

      override fun onPageSelected(position: Int) {
        lastPosition = position
        val realPosition: Int = pageAdapter.toRealPosition(position)
        emitter.emitPageSelected(realPosition, "pageSelected")
      }

      override fun onPageScrollStateChanged(state: Int) {
        scrollState = state
        val statusText: String = handleScrollState(state, lastPosition)
        // The flag is true for DRAGGING and SETTLING and false only for IDLE (0); onTouch reads
        // it.
        KwuiBaseProps.setPagerScrolling(state != 0)
        emitter.emitPageScrollStateChanged(
          statusText,
          "pageScrollStateChanged"
        )
      }

      override fun onPageScrolled(
        position: Int,
        offset: Float,
        offsetPixels: Int
      ) {
        val direction: ScrollDirectionHelper.ScrollDirection =
          directionHelper.computeDirection(position, offset, offsetPixels)
        // Direction handling runs before the throttle below, so page snapping happens on every
        // scroll callback.
        handleDirection(direction, lastPosition, scrollState)
        // The shadow state must be a CarouselView, or this cast throws ClassCastException.
        val state: CarouselView = getShadowState() as CarouselView
        val now: Long = System.currentTimeMillis()
        val gap: Double = (now - lastScrollTime).toDouble()
        // Throttle scroll events to the configured minimum gap.
        if (gap < state.indicatorGravity.toDouble()) {
          return
        }
        lastScrollTime = now
        val realPosition: Int = pageAdapter.toRealPosition(position)
        // A step is one page plus the indicatorSize spacing in px. For example, a 1080 px page with
        // spacing of 20 px gives a step of 1100; position 2 at offset 0.5 gives contentOffset 2750
        // and relativeOffset 0.5.
        val density: Float = DisplayHookHelper.getDisplayMetrics(context.resources).density
        val step: Float = getPageSize().toFloat() + state.indicatorSize.toFloat() * density
        val contentOffset: Float = ((realPosition.toFloat() * step) + (offset * step))
        // The modulo keeps the fraction within the current step; a step of 0, such as an
        // unmeasured page with no spacing, gives 0 instead of NaN.
        val relativeOffset: Float = if (step > 0f) ((contentOffset % step) / step) else 0f
        notifyPosition(
          ScrollEventParams(
            realPosition,
            relativeOffset,
            contentOffset
          ),
          true
        )
      }
    })
  }

  /**
   * Notifies directionHelper first, then returns the text for the emitter; unknown states give an
   * empty string. On IDLE it also reports the final resting offset.
   */
  private fun handleScrollState(state: Int, lastPosition: Int): String {
    directionHelper.onScrollStateChanged(state)
    return when (state) {
      ViewPager2.SCROLL_STATE_IDLE -> {
        if (targetIndex != lastPosition) {
          targetIndex = lastPosition
        }
        // A drag that ended without settling leaves auto-play stopped.
        if (!dragging) {
          autoPlayController?.start()
        }
        // With dispatch false, notifyPosition only stores the offset; the resting position is then
        // sent once as a scroll-end event.
        val params: ScrollEventParams = computePosition(pageAdapter.toRealPosition(lastPosition))
        notifyPosition(params, false)
        (getShadow() as PageEventEmitter).dispatchScrollEndEvent(
          params.position,
          params.offset,
          params.contentOffset
        )
        "idle"
      }

      ViewPager2.SCROLL_STATE_DRAGGING -> {
        dragging = true
        autoPlayController?.stop()
        "dragging"
      }

      ViewPager2.SCROLL_STATE_SETTLING -> {
        dragging = false
        "settling"
      }

      else -> ""
    }
  }

  /**
   * Always updates the stored offset on the emitter; a scroll event is dispatched only when
   * dispatch is true.
   */
  private fun notifyPosition(params: ScrollEventParams, dispatch: Boolean) {
    val node = getShadow() as PageEventEmitter
    node.updateScrollOffset(
      params.position,
      params.offset,
      params.contentOffset
    )
    if (dispatch) {
      (getShadow() as PageEventEmitter).dispatchScrollEvent(
        params.position,
        params.offset,
        params.contentOffset
      )
    }
  }

  /**
   * Resting offset for a real index, with no spacing. For example, index 3 with 1080 px pages
   * gives contentOffset 3240 and relativeOffset 0; an unmeasured page of size 0 gives 0 for both.
   */
  private fun computePosition(position: Int): ScrollEventParams {
    val pageSize: Float = getPageSize().toFloat()
    val contentOffset: Float = pageOffsetPx(position)
    val relativeOffset: Float = if (pageSize > 0f) {
      (contentOffset % pageSize) / pageSize
    } else {
      0f
    }
    return ScrollEventParams(
      position,
      relativeOffset,
      contentOffset
    )
  }

  private fun pageOffsetPx(position: Int): Float {
    return position.toFloat() * getPageSize().toFloat()
  }

  private fun handleDirection(
    direction: ScrollDirectionHelper.ScrollDirection,
    lastPosition: Int,
    scrollState: Int
  ) {
    when (direction) {
      ScrollDirectionHelper.ScrollDirection.LEFT -> snapToPage(lastPosition - 1, scrollState)
      ScrollDirectionHelper.ScrollDirection.RIGHT -> snapToPage(lastPosition + 1, scrollState)
      ScrollDirectionHelper.ScrollDirection.NONE -> {}
    }
  }

  private fun snapToPage(
    position: Int,
    scrollState: Int
  ) {
    // showPage is skipped only while dragging is still set and the last reported state is
    // SETTLING.
    if (!dragging || scrollState != ViewPager2.SCROLL_STATE_SETTLING) {
      pageAdapter.showPage(position)
    }
  }

  /**
   * The given view is replaced in the page list, and a removal at index is notified to the
   * adapter.
   */
  fun insertPage(pages: List<View>, toRemoveView: View, index: Int) {
    pageCount = pages.size
    pageAdapter.replacePages(pages, toRemoveView, index)
    pageAdapter.notifyPageRemoved(index)
  }

  /**
   * Replaces the whole page list, then notifies an insertion at index.
   */
  fun setPages(pages: List<View>, index: Int) {
    pageCount = pages.size
    pageAdapter.setPages(pages)
    pageAdapter.notifyPageInserted(index)
  }

  /**
   * Interval and loop are stored even when disabled, so a later enable uses them. Disabling stops
   * the scroller but keeps it; enabling reconfigures the existing one or creates it, then starts
   * it.
   */
  fun updateAutoPlay(enabled: Boolean, interval: Int, loop: Boolean) {
    loopEnabled = loop
    autoPlayInterval = interval.toLong()
    if (!enabled) {
      stopAutoPlay()
      return
    }
    if (autoPlayController == null) {
      autoPlayController = AutoScroller(viewPager, autoPlayInterval, loopEnabled)
    } else {
      autoPlayController?.intervalMillis = autoPlayInterval
      autoPlayController?.loop = loopEnabled
    }
    startAutoPlay()
  }

  fun startAutoPlay() {
    autoPlayController?.start()
  }

  fun stopAutoPlay() {
    autoPlayController?.stop()
  }

  /**
   * Has the same effect as stopAutoPlay.
   */
  fun pauseAutoPlay() {
    autoPlayController?.stop()
  }

  /**
   * Stops and drops the AutoScroller, clears the pages and removes the layout listener, so a later
   * updateAutoPlay builds a new scroller.
   */
  override fun onAttached() {
    stopAutoPlay()
    autoPlayController = null
    pageAdapter.clearPages()
    layoutChangeListener?.let {
      getView().removeOnLayoutChangeListener(it)
    }
    layoutChangeListener = null
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun createView(context: Context): SwiperLayout {
    val swiperLayout = SwiperLayout(context)
    swiperLayout.layoutParams = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    val listener: View.OnLayoutChangeListener = View.OnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
      val width: Int = right - left
      val height: Int = bottom - top
      // Reports only on a real size change after a previous positive size, so the first layout
      // pass is silent.
      if ((width != lastWidth || height != lastHeight) && lastWidth > 0 && lastHeight > 0) {
        val params: ScrollEventParams =
          computePosition(pageAdapter.toRealPosition(viewPager.currentItem))
        (getShadow() as PageEventEmitter).dispatchScrollEvent(
          params.position,
          params.offset,
          params.contentOffset
        )
        // Rebinds every page so each one picks up the new size; the lint suppression on createView
        // covers this call.
        viewPager.adapter?.notifyDataSetChanged()
      }
      lastWidth = width
      lastHeight = height
    }
    layoutChangeListener = listener
    swiperLayout.addOnLayoutChangeListener(listener)
    return swiperLayout
  }

  /**
   * Applies shadow-state fields as named: indicatorVisible sets user input, scrollDirection sets
   * the offscreen limit, indicatorSize sets spacing, indicatorDisabledColor sets loop mode,
   * stopOnTouch enables auto-play and autoScroll sets over-scroll.
   */
  override fun detach() {
    val state: CarouselView = getShadowState() as CarouselView
    viewPager.orientation = resolveOrientation()
    viewPager.isUserInputEnabled = state.indicatorVisible
    // ViewPager2 throws IllegalArgumentException for values below 1 other than
    // OFFSCREEN_PAGE_LIMIT_DEFAULT.
    viewPager.offscreenPageLimit = state.scrollDirection
    setPageSpacing(state.indicatorSize)
    pageAdapter.setInfiniteLoop(state.indicatorDisabledColor)
    // Once set, infiniteScroll stays true here, so setCurrentPage keeps mapping to virtual
    // positions.
    if (state.indicatorDisabledColor && !infiniteScroll) {
      infiniteScroll = true
    }
    // The first non-zero initialPosition is reported once as a scroll event; initialized prevents
    // repeats.
    if (!initialized && state.initialPosition != 0) {
      val params: ScrollEventParams = computePosition(state.initialPosition)
      (getShadow() as PageEventEmitter).dispatchScrollEvent(
        params.position,
        params.offset,
        params.contentOffset
      )
      initialized = true
    }
    updateAutoPlay(state.stopOnTouch, state.autoPlayInterval, state.indicatorDisabledColor)
    viewPager.overScrollMode =
      if (state.autoScroll) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
    // startOffset records the last applied initialPosition. For example, initialPosition 2 with
    // startOffset 0 moves to page 2 and stores 2, so a later call with 2 does nothing.
    if (state.initialPosition != state.startOffset && state.initialPosition != viewPager.currentItem) {
      setCurrentPage(state.initialPosition, false)
      state.startOffset = state.initialPosition
    }
  }

  /**
   * Must agree with getPageSize, which uses the same autoPlay flag to choose width or height.
   */
  private fun resolveOrientation(): Int {
    val state: CarouselView = getShadowState() as CarouselView
    return if (!state.autoPlay) ViewPager2.ORIENTATION_VERTICAL else ViewPager2.ORIENTATION_HORIZONTAL
  }

  fun scrollToPage(index: Int, animate: Boolean) {
    viewPager.setCurrentItem(index, animate)
  }

  /**
   * Clamps to real indices: with 5 pages, 7 becomes 4 and -2 becomes 0; an empty adapter gives -1.
   * The animate flag only picks the mapping branch, and the jump itself is never animated.
   */
  private fun setCurrentPage(position: Int, animate: Boolean) {
    val size = pageAdapter.getRealCount()
    val clamped = Math.min(size - 1, Math.max(position, 0))
    var targetPosition = clamped
    // In loop mode the real index is mapped onto a virtual adapter position.
    if (infiniteScroll) {
      val currentPosition = viewPager.currentItem
      // Aligns the real index with the virtual middle. If half is 500 and toRealPosition(500) is
      // 0, the offset is 500 and real index 3 becomes 503.
      if (!animate && currentPosition < 10000) {
        val pageCountInLoop = pageAdapter.getVirtualCount()
        val half = pageCountInLoop / 2
        val offset = half - pageAdapter.toRealPosition(half)
        targetPosition = clamped + offset
      } else {
        // Moves relative to the current page: at virtual 503 with real 3, target 1 gives delta -2
        // and position 501.
        val delta = clamped - pageAdapter.toRealPosition(currentPosition)
        targetPosition = currentPosition + delta
      }
    }
    targetIndex = targetPosition
    viewPager.setCurrentItem(targetIndex, false)
  }

  /**
   * Works in virtual positions and does not clamp the target.
   */
  fun scrollByPages(distance: Int, animate: Boolean) {
    val target = viewPager.currentItem + distance
    viewPager.setCurrentItem(target, animate)
  }

  /**
   * Each page is shifted by gapPx × its position. For example, spacing 8 at density 2.5 gives 20
   * px, so the page at position 1 moves 20 px and the page at -1 moves -20 px.
   */
  private fun setPageSpacing(spacing: Int) {
    val metrics: DisplayMetrics = DisplayHookHelper.getDisplayMetrics(context.resources)
    val gapPx: Float = spacing.toFloat() * metrics.density
    viewPager.setPageTransformer { page: View, position: Float ->
      applyPageTransform(gapPx, this, page, position)
    }
  }

  /**
   * Uses width when autoPlay (horizontal) is set, otherwise height, and falls back to the measured
   * size before layout.
   */
  private fun getPageSize(): Int {
    val state: CarouselView = getShadowState() as CarouselView
    val swiperLayout: SwiperLayout = getView()
    return if (state.autoPlay) {
      if (swiperLayout.width > 0) {
        swiperLayout.width
      } else {
        swiperLayout.measuredWidth
      }
    } else if (swiperLayout.height > 0) {
      swiperLayout.height
    } else {
      swiperLayout.measuredHeight
    }
  }

  fun setUserInput(enabled: Boolean) {
    viewPager.setUserInputEnabled(enabled)
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun bindTouchListener() {
    // Returning true consumes the touch event before the pager handles it.
    viewPager.setOnTouchListener { view: View, event: MotionEvent ->
      onTouch(view, event)
    }
  }

  companion object {
    private fun applyPageTransform(
      gapPx: Float,
      swiper: SwiperComponent,
      page: View,
      position: Float
    ) {
      val offsetPx: Float = gapPx * position
      if (swiper.viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
        page.setTranslationX(offsetPx)
      } else {
        page.setTranslationY(offsetPx)
      }
    }

    /**
     * Consumes touches while the pager-scrolling flag set in onPageScrollStateChanged is true;
     * view and event are not read.
     */
    private fun onTouch(view: View, event: MotionEvent): Boolean {
      return KwuiBaseProps.isPagerScrolling() == true
    }
  }
}

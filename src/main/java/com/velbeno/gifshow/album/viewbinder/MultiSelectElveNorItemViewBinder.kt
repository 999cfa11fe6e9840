/*
 * Binds one cell of a multi-select album grid and wires taps on its preview, its blocked-item mask
 * and its add button. A tap on the preview or the mask runs onItemSelect. That method checks the
 * selectable filter, finds the first empty (BadMediaItem) slot and checks a per-slot minimum video
 * duration. It then either hands the choice to the album fragment's itemSelectListener, or flies a
 * thumbnail copy into the target slot of the selected list and calls selectItem when the flight
 * ends. Before the flight, the selected list may be smooth-scrolled, and MultiScrollListener
 * starts the flight once scrolling goes idle. The companion isAnimating flag is shared by every
 * instance and blocks new selections while a flight runs.
 */
package com.velbeno.gifshow.album.viewbinder

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kwai.kling.R
import com.velbeno.gifshow.album.home.ElveNorFragment
import com.velbeno.gifshow.album.home.AlbumFragment
import com.velbeno.gifshow.album.imageloader.CompatImageView
import com.velbeno.gifshow.album.preview.ItemSizeCalculator
import com.velbeno.gifshow.album.selected.AlbumSelectedContainer
import com.velbeno.gifshow.widget.AspectRatioClickListener
import interpolator.SmoothInterpolator
import com.velbeno.gifshow.models.AlbumMedia
import media.BadMediaItem
import toast.ToastUtil
import album.ui.AlbumUtils
import util.CommonUtil
import util.ThumbnailUtil
import album.viewmodel.ElveNorViewModel

open class MultiSelectElveNorItemViewBinder(fragment: Fragment, position: Int) :
    AbsElveNorItemViewBinder(fragment, position) {
  /**
   * Length of the thumbnail flight in milliseconds.
   */
  private val animDuration = 300L
  /**
   * Preview position, read in window coordinates and then made relative to the album fragment's
   * root view.
   */
  private val previewLocation = intArrayOf(0, 0)
  private var multiSelectAddView: View? = null
  /**
   * Target cell position, first in window coordinates, then relative to the album root, then
   * shifted so the scaled copy lands centred.
   */
  private var targetLocation = intArrayOf(0, 0)
  private var itemWidth = 0
  /**
   * Holds the size returned by ItemSizeCalculator for the grid's column count; it is computed on
   * the first flight and reused afterwards.
   */
  private var cachedColor : Int? = null
  private val edgeSpacing = AlbumSelectedContainer.startPadding
  /**
   * While true, selection skips the isInterceptSelect hand-off; every flight's end or cancel sets
   * it back to false.
   */
  var isLocked: Boolean = false

  /**
   * Both the preview and the mask lead to onItemSelect, so a tap on a blocked item still runs the
   * checks and can show the filter's alert.
   */
  override fun bindClickEvent(viewModel: ElveNorViewModel?): Boolean {
    previewView?.setOnClickListener { clickedView ->
      viewModel?.let {
        onItemSelect(it, clickedView)
      }
    }

    unableSelectMask?.setOnClickListener {
      viewModel?.let {
        onItemSelect(it, previewView)
      }
    }

    // Opens full preview only while the mask is hidden and the preview carries an AlbumMedia tag;
    // the selected container is told through onOpenPreview first.
    multiSelectAddView?.setOnClickListener(object : AspectRatioClickListener() {
      override fun doClick(v: View) {
        if (unableSelectMask?.visibility != View.VISIBLE) {
          val albumItem = previewView?.getTag(R.id.ksa_media_item) as? AlbumMedia
          if (albumItem != null && viewModel != null) {
            // Without a view holder the adapter position falls back to 0.
            val adapterPosition = viewHolder?.adapterPosition ?: 0
            val realPosition = (fragment as ElveNorFragment).toRealPosition(adapterPosition)
            val albumFragment = (fragment as ElveNorFragment).parentFragment?.parentFragment as AlbumFragment
            albumFragment.selectedContainer?.onOpenPreview()
            (fragment as ElveNorFragment).openPreview(realPosition)
          }
        }
      }
    })

    return true
  }

  override fun onDestroy() {
    unableSelectMask = null
    previewView = null
    durationView = null
    selectWrapper = null
    selectIndexView = null
    selectWrapper = null
  }

  override fun bindView(rootView: View) {
    previewView = rootView.findViewById(R.id.media_preview)
    durationView = rootView.findViewById(R.id.media_duration)
    unableSelectMask = rootView.findViewById(R.id.unable_select_mask)
    multiSelectAddView = rootView.findViewById(R.id.multiselect_add)
  }

  open fun onItemSelect(viewModel: ElveNorViewModel, imageView: View?) {
    // Drops taps while any instance is flying a thumbnail, because the flag lives in the companion
    // object.
    if (isAnimating) {
      return
    }
    val albumItem = imageView?.getTag(R.id.ksa_media_item) as? AlbumMedia ?: return
    val selectedList = viewModel.selectedList
    // index of the first empty slot in the selected list
    val indexOfItem = selectedList?.indexOfFirst { mediaItem -> mediaItem is BadMediaItem } ?: -1
    val selectSlotType = (fragment as ElveNorFragment).slotType
    val adapterPosition = viewHolder?.adapterPosition ?: 0
    val position = (fragment as ElveNorFragment).positionOffset
    val mediaItemInSlot = viewModel.findMediaItem(selectSlotType, adapterPosition, position)
    // With no media item found for the slot, the filter is not consulted and the tap counts as
    // allowed.
    val allowed = if (mediaItemInSlot != null) {
      val providerFactory = viewModel.holder.limitOptions.selectableFilter
      val selected = viewModel.selectedLiveData.value
      // Any nonzero code from isSelectable or isClickable rejects the item and shows the filter's
      // alert if it has one.
      val disallowed = providerFactory.isSelectable(mediaItemInSlot, selected) != 0 || providerFactory.isClickable(mediaItemInSlot) != 0
      if (disallowed) {
        providerFactory.getNonselectableAlert()?.let { error ->
          ToastUtil.show(error)
        }
        false
      } else {
        true
      }
    } else {
      true
    }
    // Selection needs both filter approval and a free slot; indexOfItem is -1 when the list is
    // null or has no BadMediaItem, and then the tap does nothing.
    val canSelect = if (allowed && indexOfItem >= 0) {
      if (albumItem.isVideo()) {
        val selectedTagString =
          viewModel.albumOptions.fragmentOptions.extraBundle?.getLongArray(MultiSelectSelectedItemViewBinder.minDurationKey)
        // The extra bundle's long array holds one minimum duration per slot and is read at the
        // free slot's index.
        val thisTagString = if (selectedTagString != null) selectedTagString[indexOfItem] else Long.MAX_VALUE
        if (albumItem.getDuration() < thisTagString) {
          val message = CommonUtil.getFormattedString(R.string.kwai_video_is_not_allow, AlbumUtils.formatDuration(thisTagString))
          ToastUtil.show(message)
          false
        } else {
          true
        }
      } else {
        true
      }
    } else {
      false
    }
    if (!canSelect) {
      return
    }
    val albumFragment = ((fragment.parentFragment?.parentFragment) as? AlbumFragment)
    // With interception on and the binder not locked, the adapter position, item and slot index go
    // to itemSelectListener, and no flight or selectItem happens here.
    if (viewModel.albumOptions.uiOptions.isInterceptSelect && !isLocked) {
      if (albumFragment != null) {
        viewHolder?.adapterPosition?.let { position ->
          albumFragment.itemSelectListener?.onItemSelected(position, albumItem, indexOfItem, true)
        }
        return
      }
    }
    albumFragment?.let { albumFragment ->
      if (indexOfItem >= 0) {
        isAnimating = true
        // Runs on both end and cancel, so the shared flag is cleared and the selection is
        // committed either way.
        val endAnim = {
          isAnimating = false
          isLocked = false
          viewModel.selectItem(albumItem, indexOfItem)
        }
        // flies a copy of the preview into the target slot of the selected list
        val startAnim = {
          albumFragment.showSelectedContainer(true, targetPosition = albumItem.position, smooth = false)
          if (cachedColor == null) {
            // The same value is used below as both thumbnail dimensions.
            cachedColor = ItemSizeCalculator.calculate(viewModel.albumOptions.uiOptions.columnCount, 1.0f).size
          }
          val windowXY = IntArray(2)
          albumFragment.view?.getLocationInWindow(windowXY)

          previewView?.getLocationInWindow(previewLocation)
          previewLocation[0] = previewLocation[0] - windowXY[0]
          previewLocation[1] = previewLocation[1] - windowXY[1]

          itemWidth = previewView?.width ?: AlbumSelectedContainer.itemSize
          albumFragment.selectedContainer?.let {
            // The target image is the first child of the first child of the slot view; if that
            // slot is not laid out, targetLocation keeps its earlier value.
            val view = it.recyclerView.layoutManager?.findViewByPosition(indexOfItem)
            (view as? ViewGroup)?.getChildAt(0)?.let { cellView ->
              (cellView as? ViewGroup)?.getChildAt(0)?.let { imageView ->
                imageView.getLocationInWindow(targetLocation)
              }
            }
          }
          targetLocation[0] = targetLocation[0] - windowXY[0]
          targetLocation[1] = targetLocation[1] - windowXY[1]
          val activity = albumFragment.activity!!
          val animView = CompatImageView(activity).also {
            it.setCornerRadius(CommonUtil.dpToPx(3.0f))
            // Loads the item's thumbnail into the flying copy at the cached square size.
            ThumbnailUtil.loadThumbnail(
              it,
              albumItem.path,
              0,
              cachedColor!!,
              cachedColor!!,
              albumItem.mRatio,
              albumItem.mThumbnailFile,
              it.getXmlParams()
            )
            it.setX(previewLocation[0].toFloat())
            it.setY(previewLocation[1].toFloat())
            // The copy starts at the preview's place and size. Scale is (itemSize minus 3dp)
            // divided by itemWidth, and because scaling is about the view's centre, the target is
            // pulled back by half of (itemWidth minus itemSize). For example, itemWidth 300,
            // itemSize 150 and 3dp = 9px give a scale of 141/300 = 0.47 and a 75px offset.
            it.setLayoutParams(ViewGroup.MarginLayoutParams(itemWidth, itemWidth))
          }
          val rootView = albumFragment.view as? ViewGroup
          rootView?.addView(animView, rootView!!.childCount)
          val
              scale = (AlbumSelectedContainer.itemSize.toFloat() - CommonUtil.dpToPx(3.0f)) / itemWidth.toFloat()
          val tempOffset = (itemWidth - AlbumSelectedContainer.itemSize) / 2

          targetLocation[0] = targetLocation[0] - tempOffset
          targetLocation[1] = targetLocation[1] - tempOffset

          animView.animate().setDuration(animDuration)
            .translationX(targetLocation[0].toFloat())
            .translationY(targetLocation[1].toFloat())
            .scaleX(scale)
            .scaleY(scale)
            .setListener(object : Animator.AnimatorListener {
              // Re-applies the preview position when the animator begins.
              override fun onAnimationStart(animation: Animator) {
                // start from the preview's position
                animView.setX(previewLocation[0].toFloat())
                animView.setY(previewLocation[1].toFloat())
              }

              // Commits the selection and detaches the copy; cancel does the same, so isAnimating
              // cannot stay set.
              override fun onAnimationEnd(animation: Animator) {
                endAnim()
                removeAnimView(albumFragment, animView)
              }

              override fun onAnimationCancel(animation: Animator) {
                endAnim()
                removeAnimView(albumFragment, animView)
              }

              override fun onAnimationRepeat(animation: Animator) {
              }
            })
            .start()
        }

        // scroll the selected list until the target slot is visible, then animate
        albumFragment.selectedContainer?.let {
          it.recyclerView?.let { rv ->
            val itemStep = AlbumSelectedContainer.itemSize + AlbumSelectedContainer.itemSpacing
            // Left edge of the slot, counted with two extra steps. For example, itemSize 60,
            // spacing 4, padding 10 and index 0 give a step of 64 and itemLeft = 128 + 10 - 4 =
            // 134.
            val itemLeft = itemStep * (indexOfItem + 1 + 1) + AlbumSelectedContainer.startPadding - AlbumSelectedContainer.itemSpacing
            val scrollX = rv.computeHorizontalScrollOffset()
            val extendX = rv.computeHorizontalScrollExtent()
            // If the visible range's right edge is past itemLeft, the list scrolls back by scrollX
            // - itemLeft + 2 steps; otherwise it scrolls forward until the slot clears the edge by
            // edgeSpacing. With scrollX 0, extent 300 and itemLeft 134, the distance is 0 - 134 +
            // 128 = -6, so no scroll happens.
            var scrollDistance = if (scrollX + extendX > itemLeft) {
              scrollX - itemLeft + itemStep * 2
            } else {
              -(scrollX - itemLeft) - rv.computeHorizontalScrollExtent() + edgeSpacing
            }
            // Only a positive distance scrolls, and then the flight waits for the idle state;
            // otherwise the flight starts at once.
            if (scrollDistance > 0) {
              rv.smoothScrollBy(if (scrollX + extendX > itemLeft) {-scrollDistance} else {scrollDistance}, 0, SmoothInterpolator())
              rv.addOnScrollListener(MultiScrollListener(startAnim))
            } else {
              startAnim()
            }
          }
        }
      }
    }
  }

  /**
   * Snaps the copy to the target, then removes it from the album root.
   */
  fun removeAnimView(fragment: AlbumFragment, animView: View) {
    animView.x = targetLocation[0].toFloat()
    animView.y = targetLocation[1].toFloat()
    (fragment.view as? ViewGroup)?.removeView(animView)
  }

  override fun createView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The view is inflated unattached; the caller attaches it to the container.
    return CommonUtil.inflate(
      inflater,
      R.layout.kwai_album_home_multiselect_asset_item,
      container,
      false
    )
  }

  /**
   * One-shot listener: it runs the callback at the first idle state and then unregisters itself,
   * so later scrolls do not start another flight.
   */
  class MultiScrollListener(val callback: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        callback.invoke()
        recyclerView.removeOnScrollListener(this)
      }
    }
  }

  companion object {
    /**
     * JvmField exposes the flag as a static field; a single value covers every instance, so only
     * one flight runs across the grid at a time.
     */
    @JvmField
    var isAnimating: Boolean = false
  }
}

/*
 * Manages the preview bubble shown over one album preview item: placing it, deciding if it shows,
 * and animating it in or out. showPreviewBubble computes the container's bottom margin, inserts
 * the bubble view and sets bubbleAdded. tryShowPreviewBubble loads the media Dimension off the
 * main thread and stores it, unless a deferred show is pending; notifyPreviewViewPagerShow later
 * clears that deferral and retries. decideBubbleVisibleIfNeed combines bubbleAdded, the stored
 * dimension, isSelected and view-model state into one fade and optional slide, which also reports
 * the bubble as shown. unbind disposes the pending Rx work and releases the media analyzer.
 */
package com.velbeno.gifshow.album.widget.preview

import album.report.AlbumEventReporter
import albumsdk.AlbumEventTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import bubbleanim.TranslateAnimatorListener
import bubbleanim.VisibilityAnimatorListener
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import com.velbeno.utility.KLogger
import geometry.Dimension
import interpolator.NoopAnimatorListener
import app.startup2.LogOptFlag
import app.media.AlbumItem
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import previewitem.BubbleClickListener
import previewitem.PreviewItemListener
import app.livephoto.preview.RefreshRunnable
import previewitem.SessionPageInfoModule
import uiutil.ViewUtils
import app.preview.PreviewState
import kotlin.math.max
import kotlin.math.roundToInt

abstract class MediaPreviewExtensionBaseItem : PreviewItemListener {
	var bubbleType: String? = null
	var bubbleScene: String? = null
	var bubbleTag: String? = null
	/**
	 * True while a bubble show is deferred; tryShowPreviewBubble returns early until
	 * notifyPreviewViewPagerShow clears it.
	 */
	var bubblePaddingShow = false
	/**
	 * Set only by a successful showPreviewBubble; decideBubbleVisibleIfNeed never requests a
	 * visible bubble while it is false.
	 */
	var bubbleAdded: Boolean = false
	var bubbleFadeAnimator: ObjectAnimator? = null
	var bubbleTranslateAnimator: ObjectAnimator? = null
	/**
	 * Kept so the next decideBubbleVisibleIfNeed can cancel a running set before building a new
	 * one on the same container.
	 */
	var bubbleAnimatorSet: AnimatorSet? = null
	/**
	 * Written only through updateDimension, normally from the decideDimension result; null until
	 * that result arrives, which makes the aspect check fail.
	 */
	var dimension: Dimension? = null
		private set

	//log
	var isSelected: Boolean = false
		private set
	var bubbleDisposable: Disposable? = null
	var selectDisposable: Disposable? = null
	var translateDisposable: Disposable? = null
	val hideBubbleRunnable: Runnable = RefreshRunnable(this)

	abstract val viewModel: PreviewState?

	abstract val previewItem: AlbumItem

	abstract val media: AlbumItem

	override fun clearSelected() {
		isSelected = false
	}

	/**
	 * isSelected is set before the visibility check so a bubble that becomes visible here is also
	 * reported as shown; passing false makes both animations run with zero duration.
	 */
	override fun onSelected() {
		isSelected = true
		this.decideBubbleVisibleIfNeed(false)
	}

	override fun unbind() {
		// Each disposable is disposed only when present and still live, so calling unbind twice or
		// before any work started is harmless.
		if (((bubbleDisposable != null) && !bubbleDisposable!!.isDisposed)) {
			bubbleDisposable!!.dispose()
		}
		if (((selectDisposable != null) && !selectDisposable!!.isDisposed)) {
			selectDisposable!!.dispose()
		}
		if (((translateDisposable != null) && !translateDisposable!!.isDisposed)) {
			translateDisposable!!.dispose()
		}
		val vm = this.viewModel
		if (vm != null) {
			vm.getMediaAnalyzer()?.release()
		}
	}

	open fun tryShowPreviewBubble() {
		KLogger.info(
			TAG,
			"tryShowPreviewBubble, bubblePaddingShow=$bubblePaddingShow"
		)
		if (this.bubblePaddingShow) {
			KLogger.info(
				TAG,
				"loaded but should padding show bubble"
			)
			return
		}

		// Disposing the previous load first leaves at most one dimension request whose callback
		// can update this item.
		if (((bubbleDisposable != null) && !bubbleDisposable!!.isDisposed)) {
			bubbleDisposable!!.dispose()
		}
		bubbleDisposable = decideDimension(
			FeedItemComponent(this)
		)
	}

	override fun notifyPreviewViewPagerShow() {
		KLogger.info(
			TAG,
			"notifyPreviewViewPagerShow, bubblePaddingShow=" + this.bubblePaddingShow + ", view=" + getView()
		)
		// The retry needs an attached view; with no view the deferral flag stays set and the
		// bubble remains pending.
		if (this.bubblePaddingShow && getView() != null) {
			this.bubblePaddingShow = false
			tryShowPreviewBubble()
		}
	}

	override fun notifyPreviewBubblePaddingShow() {
		this.bubblePaddingShow = true
		KLogger.info(
			TAG,
			"notifyPreviewBubblePaddingShow"
		)
	}

	open fun updateDimension(dimension: Dimension) {
		this.dimension = dimension
	}

	open fun onMediaChanged(item: AlbumItem?, byUserScrolled: Boolean) {
	}

	override fun decideBubbleVisibleIfNeed(translate: Boolean) {
		KLogger.info(
			TAG,
			"decideBubbleVisibleIfNeed, translate=$translate, index=$index"
		)

		val vb = viewBinder
		if (vb == null) {
			KLogger.warn(
				TAG,
				"decideBubbleVisibleIfNeed, viewBinder is null, return"
			)
			return
		}
		val vm = this.viewModel
		if (vm == null) {
			KLogger.warn(
				TAG,
				"decideBubbleVisibleIfNeed, vm is null, return"
			)
			return
		}
		if (vb.containerLayout == null) {
			KLogger.warn(
				TAG,
				"decideBubbleVisibleIfNeed, bubbleContainer is null, return"
			)
			return
		}
		// Visibility rule: show only if the bubble was added, the screen is not in clean mode, it
		// was not dismissed by close for this media, the aspect ratio is legal, and either nothing
		// is selected or this media has extension preview data.
		val screenClean = vm.isScreenClean()
		val hasSelectedMedia =
			!(vm.selectedMediaHolder?.getSelectedMedias().orEmpty()).isEmpty()
		val dismissByClose = (vm.getExtensionPreviewData()?.isDismissedByClose(this.media)) ?: false
		val isExtensionPreviewData =
			(vm.getExtensionPreviewData()?.getExtensionPreviewMap()?.containsKey(this.media)) ?: false

		// 重要：mediaAnalyzer ready后，直接返回true不走dimension判断
		val mediaAnalyzer = this.viewModel?.getMediaAnalyzer()
		// When the media analyzer reports ready, the aspect check is skipped and counts as legal.
		val updateAlbumPreviewTemplateBubble = mediaAnalyzer != null && mediaAnalyzer.isReady()
		val isAspectRatioLegal = if (updateAlbumPreviewTemplateBubble) {
			KLogger.info(
				TAG,
				"updateAlbumPreviewTemplateBubble=true, return isAspectRatioLegal true"
			)
			true
		} else {
			dimension?.takeIf { it.width > 0 && it.height > 0 }?.let { dim ->
				val w = dim.width
				val h = dim.height
				val aspectRatio = (1.0f * w / h)
				KLogger.info(
					TAG,
					"isAspectRatioLegal, index=$index, w=$w, h=$h, aspect=$aspectRatio"
				)
				// Portrait or square media needs w/h at least 0.45 and landscape at most about
				// 2.22; for example 1080x1920 gives 0.5625, which passes, while 2400x1000 gives
				// 2.4, which fails.
				if (w <= h) (aspectRatio >= 0.45f) else (aspectRatio <= 2.2222223f)
			}
				?: run {
					KLogger.info(
						TAG,
						"isAspectRatioLegal=false, dimension=$dimension, return false"
					)
					false
				}
		}

		val requestShow = bubbleAdded && !screenClean && !dismissByClose && isAspectRatioLegal &&
			(!hasSelectedMedia || isExtensionPreviewData)
		// Direction 1 slides the bubble from the offset position back to its rest position, and
		// direction 2 slides it from rest to the offset. For media with extension data the
		// direction follows only whether something is selected.
		val translateDirection = when {
			isExtensionPreviewData -> if (hasSelectedMedia) 2 else 1
			else -> if (requestShow || screenClean) 1 else 2
		}
		KLogger.info(
			TAG,
			"decideBubbleVisibleIfNeed: index=$index, bubbleAdded=$bubbleAdded, hasSelectedMedia=$hasSelectedMedia, screenClean=$screenClean" +
				", dismissByClose=$dismissByClose, isAspectLegal=$isAspectRatioLegal" +
				", isExtensionPreviewData=$isExtensionPreviewData" +
				", FINAL requestShow=$requestShow, translate=$translate, translateDirection=$translateDirection"
		)

		KLogger.info(
			TAG,
			"setPreviewBubbleVisibleAnimator CALLED, index=$index, requestShow=$requestShow, translate=$translate" +
				", translateDirection=$translateDirection" + ", fade=$translate"
		)
		val group = vb.containerLayout
		if (group == null) {
			KLogger.error(
				TAG,
				"setPreviewBubbleVisibleAnimator, not show because bubbleContainer is null.."
			)
			return
		}
		// Cancelling stops the old set from driving alpha and translationY at the same time as the
		// new one.
		if (this.bubbleAnimatorSet != null) {
			AnimationOptimizer.cancel(bubbleAnimatorSet)
			this.bubbleFadeAnimator = null
			this.bubbleTranslateAnimator = null
		}
		//fade 动画
		if (requestShow && isSelected) {
			AlbumEventReporter.logPreviewBubbleShow(
				bubbleType,
				bubbleScene,
				bubbleTag
			)
			KLogger.info(
				TAG,
				"logPreviewBubbleShow, index=$index, type=$bubbleType"
			)
		}
		bubbleAnimatorSet = AnimatorSet()
		val visibility = (if (requestShow) View.VISIBLE else View.INVISIBLE)
		// Durations are zero when translate is false, so the container jumps straight to its final
		// alpha and offset.
		val fadeDuration = (if (translate) 150L else 0L)
		val from =
			(if (visibility == View.VISIBLE) 0f else 1.0f)
		val to =
			(if (visibility == View.VISIBLE) 1.0f else 0f)
		bubbleFadeAnimator =
			(ObjectAnimator.ofFloat(
				group,
				View.ALPHA,
				*floatArrayOf(from, to)
			).setDuration(fadeDuration))
			.apply {
				interpolator = LinearInterpolator()
				addListener(
					VisibilityAnimatorListener(
						visibility, group,
						this
					)
				)
			}
		KLogger.info(
			TAG,
			"setPreviewBubbleVisibleAnimator: index=$index, visibility=" + ((if (visibility == View.VISIBLE) "VISIBLE" else "INVISIBLE")) + ", fadeDuration=" + fadeDuration
		)

		//translate 动画
		val layoutParams = group.layoutParams as FrameLayout.LayoutParams
		val marginBottom = layoutParams.bottomMargin
		val additionBottomMargin =
			(ViewUtils.safeStaticDimen(2131165943))
		val selectContainerH =
			(ViewUtils.safeStaticDimen(2131166014))
		// Slide distance is the bubble's bottom margin minus the select-bar height and an extra
		// dimension; for example 40 - 100 - 8 = -68, which is negative, so a slide is built.
		val location = (marginBottom - selectContainerH) - additionBottomMargin
		KLogger.info(
			TAG,
			"setPreviewBubbleVisibleAnimator: index=$index, selectContainerH=" + selectContainerH + ", bubbleMarginBottom=" + marginBottom + ", additionBottomMargin=" + additionBottomMargin + ", FINAL location=" + location
		)
		// With a non-negative location no slide animator is created here, and the set runs only
		// the fade, unless a slide animator remains from an earlier call.
		if (location < 0) {
			var fromY =
				0
			var toY =
				0
			when (translateDirection) {
				// With location -68, direction 2 animates translationY from 0 to -68 and direction
				// 1 from -68 to 0.
				2 -> toY = location
				1 -> fromY = location
				else -> {}
			}
			val translateDuration = (if (translate) 300L else 0L)
			KLogger.info(
				TAG,
				"setPreviewBubbleVisibleAnimator: index=$index, from=$fromY, to=$toY, translateDuration=$translateDuration"
			)
			bubbleTranslateAnimator = (ObjectAnimator.ofFloat(
				group, View.TRANSLATION_Y,
				*floatArrayOf(fromY.toFloat(), toY.toFloat())
			).setDuration(translateDuration))
				.apply {
					interpolator = NoopAnimatorListener()
					addListener(TranslateAnimatorListener(this))
				}
		}
		if (bubbleTranslateAnimator != null) {
			bubbleAnimatorSet!!.playTogether(
				bubbleFadeAnimator,
				bubbleTranslateAnimator
			)
		} else {
			bubbleAnimatorSet!!.play(bubbleFadeAnimator)
		}
		AnimationOptimizer.start(bubbleAnimatorSet)
	}


	open fun decideDimension(complete: Function<Dimension, Void>): Disposable? =
		Observable.fromCallable(
			SessionPageInfoModule(this)
		)
			.subscribeOn(
				AlbumEventTracker.schedulers.ioScheduler
			)
			.observeOn(AlbumEventTracker.schedulers.mainScheduler)
			.subscribe { newDimension: Dimension ->
				KLogger.info(
					TAG,
					"decideDimension, index=" + index + ", dimension=" + newDimension
				)
				updateDimension(newDimension)
				complete.apply(newDimension)
			}

	/**
	 * Returns the container's visibility before the change, or -1 when there is no container; the
	 * show is reported only on an actual change to VISIBLE while selected. Throws if viewBinder is
	 * null.
	 */
	open fun setPreviewBubbleVisible(visible: Int): Int {
		val vb = this.viewBinder!!
		if (vb.containerLayout == null) {
			KLogger.info(
				TAG,
				"setPreviewBubbleVisible, not show because bubbleContainer is null.."
			)
			return -1
		}
		val oriVisibility = vb.containerLayout!!.visibility
		if (oriVisibility != visible) {
			vb.containerLayout!!.visibility = visible
			if (visible == View.VISIBLE && isSelected) {
				AlbumEventReporter.logPreviewBubbleShow(
					bubbleType,
					bubbleScene,
					bubbleTag
				)
				KLogger.info(
					TAG,
					"logPreviewBubbleShow, index=$index, type=$bubbleType"
				)
			}
		}
		return oriVisibility
	}

	override fun changePreviewBubbleAlpha(bubbleFinalAlpha: Float) {
		val vb = this.viewBinder
		if (vb == null) {
			KLogger.info(
				TAG,
				"changePreviewBubbleAlpha, not show because viewBinder is null.."
			)
			return
		}
		if (vb.containerLayout == null) {
			KLogger.info(
				TAG,
				"changePreviewBubbleAlpha, not show because bubbleContainer is null.."
			)
			return
		}
		// Alpha is applied only to a visible container, so a hidden bubble keeps its alpha until
		// it is shown again.
		if (vb.containerLayout!!.visibility != View.VISIBLE) {
			return
		}
		vb.containerLayout!!.setAlpha(bubbleFinalAlpha)
		if (LogOptFlag.logOptFlag != 0) {
			KLogger.debug(
				TAG,
				"changePreviewBubbleAlpha, alpha=$bubbleFinalAlpha"
			)
		}
	}

	/**
	 * Returns false and leaves the bubble not added when the view model, view binder, either
	 * container or the preview size is missing or invalid. On success it sets the bottom margin,
	 * replaces the parent's children with item, and marks the bubble added.
	 */
	fun showPreviewBubble(
		mediaItemInPreviewAspectRatio: Float?,
		item: View
	): Boolean {
		val vm = this.viewModel
		if (vm == null) {
			KLogger.info(
				TAG,
				"not show because vm is null"
			)
			return false
		}
		val vb = viewBinder
		if (vb == null) {
			KLogger.info(
				TAG,
				"not show because viewBinder is null"
			)
			return false
		}
		val bubbleContainer = vb.containerLayout
		if (bubbleContainer == null) {
			KLogger.info(
				TAG,
				"not show because bubbleContainer is null"
			)
			return false
		}
		val bubbleParent = vb.secondaryContainer
		if (bubbleParent == null) {
			KLogger.info(
				TAG,
				"not show because bubbleParent is null"
			)
			return false
		}

		val btnSelectAddToMusic = vb.controlsView
		if (btnSelectAddToMusic != null) {
			btnSelectAddToMusic.setOnClickListener(
				BubbleClickListener(
					this,
					vm
				)
			)
		}
		// The container starts invisible, so only decideBubbleVisibleIfNeed or
		// setPreviewBubbleVisible can reveal it.
		bubbleContainer.setVisibility(View.INVISIBLE) //初始不可见

		// Throws if getView() returns null; a zero width or height means layout has not finished,
		// and the method returns false.
		val previewW = getView()!!.width
		val previewH = getView()!!.height
		if (previewW <= 0 || previewH <= 0) {
			KLogger.info(
				TAG,
				"not show because invalid previewW=$previewW, previewH=$previewH"
			)
			return false
		}
		if (LogOptFlag.logOptFlag != 0) {
			KLogger.debug(
				TAG,
				"previewW=$previewW, previewH=$previewH"
			)
		}

		val mediaAnalyzer = this.viewModel?.getMediaAnalyzer()
		// The media offset is computed only while an analyzer exists and is not ready; in every
		// other case the offset stays 0.
		val updateAlbumPreviewTemplateBubble = mediaAnalyzer != null && !mediaAnalyzer.isReady()
		var mediaYPositionInPreviewFromBottom = 0
		if (updateAlbumPreviewTemplateBubble) {
			val mediaW = if (dimension != null) dimension!!.width else 0
			val mediaH = if (dimension != null) dimension!!.height else 0
			if (mediaW <= 0 || mediaH <= 0) {
				KLogger.info(
					TAG,
					"not show because mediaW=$mediaW, mediaH=$mediaH"
				)
				return false
			}
			// Scaled height is mediaH times the given ratio when one is passed, otherwise the
			// height at full preview width; for example 1080x1080 media in a 1080x1920 preview
			// scales to 1080, giving an offset of (1920 - 1080) / 2 = 420.
			val mediaHInPreviewAfterScale = if (mediaItemInPreviewAspectRatio != null)
				(mediaH * mediaItemInPreviewAspectRatio).roundToInt()
			else
				(
					1.0 * mediaH / mediaW * previewW
				).roundToInt()
			val mediaYofPreviewCenter = (previewH - mediaHInPreviewAfterScale) / 2
			mediaYPositionInPreviewFromBottom = mediaYofPreviewCenter
			KLogger.info(
				TAG,
				"mediaHInPreview=$mediaHInPreviewAfterScale, mediaBottomToPreviewBottom=$mediaYPositionInPreviewFromBottom"
			)
		}

		val additionBottomMargin = (ViewUtils.safeStaticDimen(2131165946))
		val compactBottomMargin = (ViewUtils.safeStaticDimen(2131165943))
		var selectContainerBarH = vm.getPreviewConfig().getSelectContainerHeight()
		// In clean-screen compact layout the select bar counts as a fixed 32dp.
		if (vm.isScreenClean() && vm.getPreviewConfig()?.isCompactLayout() == true) {
			selectContainerBarH = ViewUtils.dpToPx(32f)
		}
		var bottomMargin: Int

		val share = vm.isShare()
		val stick = vm.getPreviewConfig()?.let { it.isStickTop() || it.isStickBottom() } ?: false
		KLogger.info(
			TAG,
			"stick=" + stick + ", share=" + share
		)
		// Shared and stuck: the compact layout uses the media offset only when it exceeds the bar
		// by at most 94dp, otherwise the bar height. Non-compact uses the larger of the two. For
		// example offset 420, bar 300, and 94dp equal to 282px give 120 ≤ 282, so the margin is
		// 420.
		if (share && stick) {
			if (vm.getPreviewConfig()?.isCompactLayout() == true) {
				val temp = mediaYPositionInPreviewFromBottom - selectContainerBarH
				bottomMargin =
					if ((temp > 0) && temp <= ViewUtils.dpToPx(94f))
						max(0.0, mediaYPositionInPreviewFromBottom.toDouble()).toInt()
					else
						max(0.0, selectContainerBarH.toDouble()).toInt()
				bottomMargin += compactBottomMargin
			} else {
				bottomMargin = max(
					selectContainerBarH.toDouble(),
					mediaYPositionInPreviewFromBottom.toDouble()
				).toInt()
				bottomMargin += additionBottomMargin
			}
		} else {
			// Not shared or not stuck: the margin is the media offset floored at 0, and the select
			// bar is ignored.
			if (vm.getPreviewConfig()?.isCompactLayout() == true) {
				bottomMargin = max(
					0.0,
					mediaYPositionInPreviewFromBottom.toDouble()
				).toInt()
				bottomMargin += compactBottomMargin
			} else {
				bottomMargin = max(
					0.0,
					mediaYPositionInPreviewFromBottom.toDouble()
				).toInt()
				bottomMargin += additionBottomMargin
			}
		}
		KLogger.info(
			TAG,
			"selectContainerBarH=$selectContainerBarH, additionBottomMargin=$additionBottomMargin"
		)
		KLogger.info(
			TAG,
			"final bottomMargin=$bottomMargin"
		)

		val layoutParams = bubbleContainer.layoutParams as FrameLayout.LayoutParams
		val oldLeftMargin = layoutParams.leftMargin
		val oldTopMargin = layoutParams.topMargin
		val oldRightMargin = layoutParams.rightMargin
		// Only the bottom margin changes; the other margins are copied back, and reassigning
		// layoutParams requests a new layout.
		layoutParams.setMargins(oldLeftMargin, oldTopMargin, oldRightMargin, bottomMargin)
		bubbleContainer.layoutParams = layoutParams

		// Clearing the parent first leaves exactly one bubble view, even when this method is
		// called again for the same item.
		bubbleParent.removeAllViews()
		bubbleParent.addView(item)
		this.bubbleAdded = true
		return true
	}

	companion object {
		private const val TAG: String = "MediaPreviewExtensionBaseItem"
	}
}

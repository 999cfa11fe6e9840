/*
 * Shows photos as full-width horizontal pages in a RecyclerView and keeps track of which page is
 * current. Dragging changes currentPosition through the scroll listener. A page move started with
 * smoothScrollToPosition runs through PageSmoothScroller, which centers the target over
 * scrollDuration using the shared interpolator. onLayout hides the child at currentPosition. Each
 * item is an image view bound by a PhotoPresenter, which picks the scale type from the photo's
 * aspect ratio and places landscape photos vertically from rootHeight and rootWidth. Those two
 * values should be set before binding; while they are 0, the top margin stays 0.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.kwai.kling.R
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.image.callercontext.ImageCallerContext
import com.velbeno.image.callercontext.ImageSource
import com.velbeno.widget.KwaiRadiusStyles
import coverbinder.CoverBinder
import coverstyle.CoverStyle
import drawable.DrawableBuilder
import logging.Logger
import recycler.PresenterViewHolder
import recycler.RecyclerPresenter
import resources.ResourcesProvider

class SlideHorizontalVideoPlayer @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : RecyclerView(context, attr) {

    companion object {
        private fun createInterpolator() = PathInterpolator(0.25f, 1f, 0.35f, 1f)
        private fun createSnapHelper() = p_2()
        private fun createLayoutManager(player: SlideHorizontalVideoPlayer, context: Context) = player.PageAutoScrollLayoutManager(context)
        private fun createAdapter(player: SlideHorizontalVideoPlayer) = player.SideslipAdapter()
    }

    /**
     * The interpolator is shared by every PageSmoothScroller, so each page scroll eases the same
     * way.
     */
    val animationInterpolator: PathInterpolator by lazy { createInterpolator() }
    private val scrollDuration: Int = 1000
    val snapHelper: p_2 by lazy { createSnapHelper() }
    /**
     * Built lazily through the companion because PageAutoScrollLayoutManager is an inner class and
     * needs this instance.
     */
    val manager: PageAutoScrollLayoutManager by lazy { createLayoutManager(this, context) }
    val sideslipAdapter: RecyclerPresenter<QPhoto> by lazy { createAdapter(this) }

    /**
     * Holds the adapter position of the page treated as current. It is read by selectedPhoto,
     * onLayout and PhotoPresenter.onBind.
     */
    var currentPosition : Int = 0
    /**
     * While true, the scroll listener leaves currentPosition unchanged.
     */
    var sidebarShowing = false
    var enableScroll = true

    var rootHeight= 0
    var rootWidth: Int =0


    /**
     * Returns null when currentPosition is at or past the end of the adapter's list, rather than
     * indexing out of range.
     */
    val selectedPhoto: QPhoto? get() = if (currentPosition < sideslipAdapter.list.size) sideslipAdapter.list[currentPosition] as QPhoto else null

    private val scrollListener: OnScrollListener = object : OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, i: Int, i1: Int) {
            // Guards the modulo below, because an Int remainder by a measuredWidth of 0 would
            // throw.
            if (measuredWidth == 0) {
                return
            }
            if (sidebarShowing) {
                return
            }
            // The choice depends on how far the offset is into the current page. With
            // measuredWidth 1080 and offset 2800, 2800 % 1080 = 640 > 540, so manager.a() is used.
            // With offset 2700 the remainder is 540, which is not greater, so manager.v() is used.
            currentPosition = if (computeHorizontalScrollOffset() % measuredWidth > measuredWidth / 2f) {
                manager.a()
            } else {
                manager.v()
            }
        }
    }

    init {
        // The layout manager is attached before the adapter, and the snap helper is attached after
        // both are in place.
        layoutManager = manager
        isNestedScrollingEnabled = false
        val builder = DrawableBuilder()
        builder.setRadiusStyle(KwaiRadiusStyles.R8)
        background = builder.build()
        // With no item animator, rebinding a page swaps its content without change animations.
        itemAnimator = null
        adapter = sideslipAdapter
        snapHelper.e(this)
        addOnScrollListener(scrollListener)
        setHasFixedSize(true)
    }

    /**
     * Starts at -1 so the first layout scans the children, since currentPosition begins at 0.
     */
    private var lastHiddenPosition : Int = -1

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // lastHiddenPosition is updated only when a child at currentPosition is found. If that
        // page is not laid out yet, the scan runs again on the next layout.
        if (lastHiddenPosition != currentPosition){
            //这里加入lastHiddenPosition的判断 防止每次OnLayout执行都判断
            for (i in 0..childCount) {
                getChildAt(i)?.apply {
                    if (getChildAdapterPosition(this) == currentPosition) {
                        Logger.getInstance().info("SlideHorizontalVideoPlayer", "当前隐藏的位置$currentPosition")
                        // 隐藏当前播放器所在显示位置
                        visibility = View.INVISIBLE
                        lastHiddenPosition = currentPosition
                    } else {
                        // 显示其他的图片view
                        visibility = View.VISIBLE
                    }
                }
            }
        }


    }

    inner class PageAutoScrollLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
        /**
         * With enableScroll false, the list cannot be dragged horizontally.
         */
        override fun canScrollHorizontally(): Boolean = enableScroll
        override fun isAutoMeasureEnabled(): Boolean = false

        /**
         * The extra space is one full RecyclerView width on each side, so the neighbouring pages
         * are also laid out.
         */
        override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
            // 左右两侧各多布局一个 RecyclerView 宽度
            extraLayoutSpace[0] = width
            extraLayoutSpace[1] = width
        }

        /**
         * This replaces the default scroller, so every smoothScrollToPosition call runs through
         * PageSmoothScroller with the fixed duration.
         */
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
            val smoothScroller = PageSmoothScroller(recyclerView.context)
            smoothScroller.p(position)
            startSmoothScroll(smoothScroller)
        }
    }

    inner class PageSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        val horizontalHelper by lazy { createHorizontalHelper(this) }
        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: SmoothScroller.Action) {
            // Worked example: g = 1200 and e = 1080 give a child value of 1740; n = 0 and o = 1080
            // give a container value of 540. The distance is 1200 along x and 0 along y, run over
            // 1000 ms.
            val distance = distanceToCenter(targetView, horizontalHelper)
            action.update(distance, 0, scrollDuration, animationInterpolator)
        }

        private fun createHorizontalHelper(scroller: PageSmoothScroller) = OrientationHelper.a(scroller.e())

        private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
            val childCenter = helper.g(targetView) + helper.e(targetView) / 2
            val containerCenter = helper.n() + helper.o() / 2
            return childCenter - containerCenter
        }
    }

    inner class SideslipAdapter : RecyclerPresenter<QPhoto>() {
        override fun getItemCount(): Int =dataList.size

        /**
         * Every holder gets its own PhotoPresenter, and its image view fills the parent in both
         * directions.
         */
        override fun onCreateHolder(group: ViewGroup?, i: Int): PresenterViewHolder {
            val imageView = KwaiImageView(this@SlideHorizontalVideoPlayer.context).apply {
                val builder = GenericDraweeHierarchyBuilder(ResourcesProvider.getResources(context))
                builder.r(2131106721)
                builder.m(0)
                hierarchy = builder.a()
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            return PresenterViewHolder(imageView, PhotoPresenter())
        }
    }

    inner class PhotoPresenter : PresenterV2() {

        private lateinit var mImageView: KwaiImageView

        var photo: QPhoto? = null

        override fun doInject() {
            // photo stays null when injection yields nothing, and onBind then hides the view.
            photo = inject(QPhoto::class.java) as QPhoto?
        }

        /**
         * Only called after onBind has checked photo for null. For example, 1080 by 1920 gives
         * 0.5625.
         */
        private fun getAspectRatio() =  photo!!.width.toFloat() / photo!!.height

        override fun onBind() {
            if (photo == null) {
                mImageView.visibility = View.GONE
                return
            }
            bindImage(mImageView)
            // 当前位置的图片不显示
            val position = currentPosition
            // A missing or non-Int tag never matches, so the view stays visible.
            val holderPosition = mImageView.getTag(R.id.item_view_position)
            if ((holderPosition is Int && position == holderPosition)) {
                mImageView.visibility = View.GONE
            } else {
                mImageView.visibility = View.VISIBLE
            }
        }


        private fun bindImage(view: KwaiImageView) {
            view.setAspectRatio(photo!!.detailDisplayAspectRatio)
            view.setPlaceHolderImage(ColorDrawable(photo!!.color))
            // 较窄的图片裁剪铺满，其余完整显示
           if (getAspectRatio() < 0.57507986f) {
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                view.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            } else {
                view.scaleType = ImageView.ScaleType.FIT_CENTER
                view.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
            }

            // The cast holds because onCreateHolder sets RecyclerView.LayoutParams, which extends
            // MarginLayoutParams.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            //如果是横向的图片
            if (getAspectRatio() >= 1f ) {
                val scaledHeight=
                    if (getAspectRatio() in 1f..1.3f ) {
                        0.45
                    } else {
                        //横向及其宽屏的
                        0.41
                    }
                val viewHeight=scaledHeight*rootHeight
                // Worked example with rootHeight 2000, rootWidth 1080 and a 1920 by 1080 photo.
                // The ratio is 1.78, so the factor is 0.41 and viewHeight is 820. imgHeight is
                // 1080 * 1080 / 1920 = 607 in integer math. The top margin is 820 - 303 = 517,
                // which puts the image's center at 41% of rootHeight.
                val imgHeight = rootWidth * photo!!.height / photo!!.width
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.topMargin = (viewHeight -imgHeight/2).toInt()
            }else{
                //竖向占满的
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.topMargin = 0
            }
            // Assigning the params again makes the view request a new layout; changing the fields
            // alone does not.
            view.layoutParams = layoutParams // 重新设置 LayoutParams
            val builder = ImageCallerContext.newBuilder()
            builder.setBizName(":ks-components:photo-detail:detail-core")
            builder.setImageSource(ImageSource.DETAIL_COVER_IMAGE)
            val caller = builder.build()
            // The caller context marks this load as a detail cover image. The last argument is the
            // gray color passed to CoverBinder.bindCover.
            CoverBinder.bindCover(view, photo!!.mEntity, CoverStyle.DEFAULT, null, null, caller, ContextCompat.getColor(context!!, R.color.co_gray_90))
        }

        override fun doBindView(rootView: View?) {
            // onBind and bindImage read mImageView, so this must run before them or the lateinit
            // access throws.
            mImageView = rootView as KwaiImageView
        }
    }
}

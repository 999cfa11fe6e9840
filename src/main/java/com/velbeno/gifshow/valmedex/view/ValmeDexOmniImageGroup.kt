package com.velbeno.gifshow.valmedex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.exception.AppContext
import app.valmedex.ui.OmniImageItemClickAction
import com.velbeno.gifshow.image.KwaiImageView

/**
 * Grid of the images one omni task made. The owner fills in items and the sizes (itemWidth,
 * itemHeight, contentWidth, contentHeight) and adds one child view per item; the group lays the
 * children out row by row, as many per row as fit the content width.
 */
class ValmeDexOmniImageGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    enum class Status {
        Running,
        Success,
        Failed
    }

    data class ImageItem(
        val url: String,
        val width: Int,
        val height: Int,
        val status: Status
    )

    val items = ArrayList<ImageItem>()

    var isRunning = false

    /** Width to height of the images while the task runs; unused once it has finished. */
    var aspectRatio = 1.0f

    /** The first image that did not fail; a finished group takes its ratio from it. */
    var firstValidItem: ImageItem? = null

    var itemSpacing = AppContext.dpToPx(4f)

    var itemWidth = 0

    var itemHeight = 0

    var contentWidth = 0

    var contentHeight = 0

    /** Called with the tapped child and its index. */
    @JvmField
    var onItemClick: ((View, Int) -> Unit)? = null

    /**
     * The width the group may use: its parent's inner width once that has been laid out (the group
     * itself takes only its content's width); before that, the inner width of the nearest laid out
     * container (else the screen) less the paddings of the containers between.
     */
    val groupWidth: Int
        get() {
            var padding = 0
            var container = parent as? View
            while (container != null && container.width <= 0) {
                padding += container.paddingLeft + container.paddingRight
                container = container.parent as? View
            }
            val outer = container?.let { it.width - it.paddingLeft - it.paddingRight } ?: resources.displayMetrics.widthPixels
            return outer - padding
        }

    fun getItemCount(): Int = items.size

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        onItemClick = listener
    }

    /**
     * Shows item in itemView: the image once it is made, nothing while it runs or after it failed.
     * A tap goes to onItemClick with the index.
     */
    fun bindItemView(itemView: View, item: ImageItem, index: Int) {
        val imageView = itemView as? KwaiImageView
        if (imageView != null) {
            if (item.status == Status.Success && item.url.isNotEmpty()) {
                imageView.bindUrl(item.url)
            } else {
                imageView.setImageDrawable(null)
            }
        }
        val click = OmniImageItemClickAction(this, index)
        itemView.setOnClickListener { click.invoke(it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childWidthSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
        for (index in 0 until childCount) {
            getChildAt(index).measure(childWidthSpec, childHeightSpec)
        }
        val width = if (contentWidth > 0) contentWidth else MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, contentHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val right = measuredWidth - paddingEnd
        var left = paddingStart
        var top = paddingTop
        for (index in 0 until childCount) {
            if (left + itemWidth > right && left > paddingStart) {
                left = paddingStart
                top += itemHeight + itemSpacing
            }
            getChildAt(index).layout(left, top, left + itemWidth, top + itemHeight)
            left += itemWidth + itemSpacing
        }
    }
}

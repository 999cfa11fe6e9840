/*
 * Lays out small rounded icons in a horizontal row where each overlaps the one before, then
 * appends a "+N" text for entries beyond maxCount. populateImages rebuilds the children from a
 * list of strings: fixed tag strings pick bundled drawables, strings made by buildTag become a
 * cover image with a centered badge, and anything else is loaded as a remote URL through
 * loadImage. All icons share one LoadTracker, invoked directly for local drawables and handed to a
 * LoadListener for remote loads. onMeasure and onLayout then size and place whatever children
 * exist at a fixed step.
 */
package com.velbeno.gifshow.valmedex.view

import a22.EntryTagBuilder
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import az.ClickListener
import b42.FontHelper
import b42.ImageRequests
import b42.ScreenDimens
import bd2.LoadListener
import bd2.LoadTracker
import bd2.ViewHelper
import com.facebook.drawee.generic.RoundingParams
import com.velbeno.gifshow.image.KwaiImageView
import kotlin.jvm.internal.Ref
import md.HierarchyBuilder

/**
 * Row of overlapping icons; entries beyond the visible count are shown as a "+N" counter.
 */
class KlStakeIconLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Each child is a 24dp square; neighbours overlap by itemSpacing, so each one starts 18dp
     * after the previous.
     */
    private val itemWidth = ScreenDimens.dpToPx(24)
    private val itemHeight = ScreenDimens.dpToPx(24)
    private val itemSpacing = ScreenDimens.dpToPx(6)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        // Every child, including the overflow TextView, is forced to exactly 24x24dp, ignoring its
        // own layout params and the specs passed in.
        for (child in children) {
            child.measure(
                View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)
            )
        }
        // The first child takes the full width and each extra adds only the 18dp step, so three
        // icons plus a "+2" counter give 24 + 18 * 3 = 78dp.
        val totalWidth = when {
            childCount == 0 -> 0
            else -> itemWidth + (itemWidth - itemSpacing) * (childCount - 1)
        }
        setMeasuredDimension(totalWidth, itemHeight)
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var currentChildIndex = 0
        for (child in children) {
            // Children are placed in add order and later ones draw over earlier ones where they
            // overlap; index 2 starts at 36dp.
            val left = currentChildIndex * (itemWidth - itemSpacing)
            child.layout(left, 0, left + itemWidth, itemHeight)
            currentChildIndex++
        }
    }

    fun populateImages(
        images: List<String?>,
        maxCount: Int = 3,
        entryTagBuilder: EntryTagBuilder
    ) {
        // Clears the previous row so repeated calls do not stack icons.
        removeAllViews()

        // Null and empty strings are dropped before counting, so they neither take a slot nor
        // count toward the overflow.
        val nonEmpty = images.filterNotNull().filter { it.isNotEmpty() }
        val visible = nonEmpty.take(maxCount)
        val remaining = LoadTracker(Ref.IntRef(), visible, entryTagBuilder)

        visible.forEach { img ->
            when (img) {
                "localVoiceTag1728191919" -> addIconView(localIcon = R.drawable.ks_stake_upload, remaining = remaining)

                "VoiceTag172819191219" -> addIconView(localIcon = R.drawable.ks_valmedex_stake_def_default, remaining = remaining)

                // Timbre entry: cover image with a badge, or a default icon when there is no cover
                else -> if (img == "timbreIconTag172819191219" || img.startsWith("timbreCover:")) {
                    // The bare icon tag carries no cover and yields an empty URL, which takes the
                    // default-icon branch below.
                    val rawUrl = if (img.startsWith("timbreCover:")) {
                        img.removePrefix("timbreCover:")
                    } else ""

                    val container = FrameLayout(context).apply {
                        layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)
                    }

                    val avatar = createImageView(
                        FrameLayout.LayoutParams(
                            itemWidth,
                            itemHeight
                        )
                    )

                    val badge = ImageView(context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            overlayIconSize,
                            overlayIconSize,
                            Gravity.CENTER
                        )
                        setImageResource(R.drawable.ks_stake_tag)
                    }

                    container.addView(avatar)
                    container.addView(badge)

                    // With no cover the badge is hidden and the tracker is invoked at once, since
                    // no remote load will report back.
                    if (rawUrl.isBlank()) {
                        badge.visibility = View.GONE
                        avatar.setActualImageResource(R.drawable.ks_stake_def_icon)
                        remaining.invoke()
                    } else {
                        loadImage(avatar, rawUrl, remaining)
                    }

                    addView(container)
                    // Skips the generic addIconView fallback so the entry is added only once.
                    return@forEach
                } else addIconView(url = img, remaining = remaining)
            }
        }

        // Overflow counter "+N"
        if (nonEmpty.size > maxCount) {
            // This counts from the filtered list, so 5 non-empty images with maxCount 3 show "+2".
            val overflowCount = nonEmpty.size - maxCount
            // The counter is added as an ordinary child after the icons, so it takes the last
            // overlapping slot.
            TextView(context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        itemWidth - ScreenDimens.dpFloatToPx(0.5f),
                        itemHeight - ScreenDimens.dpFloatToPx(0.5f)
                    )
                text = "+$overflowCount"
                textSize = 11f
                setTextColor("#F9FBFC".toColorInt())
                FontHelper.applyFont(500, this)
                gravity = Gravity.CENTER
                ViewHelper.bind(this, ClickListener(1))
                this@KlStakeIconLayout.addView(this)
            }
        }
    }

    fun addIconView(
        url: String? = null,
        @DrawableRes localIcon: Int? = null,
        remaining: LoadTracker
    ) {
        val img = createImageView(ViewGroup.LayoutParams(itemWidth, itemHeight))
        // A local drawable is ready immediately, so the tracker is invoked here; otherwise it is
        // left to the LoadListener attached in loadImage, and a null url is loaded as an empty
        // string.
        if (localIcon != null) {
            img.setActualImageResource(localIcon)
            remaining.invoke()
        } else {
            loadImage(img, url.orEmpty(), remaining)
        }
        addView(img)
    }

    companion object TimbreTags {
        /**
         * Produces the strings populateImages treats as timbre entries: a null or blank cover
         * becomes the bare icon tag, otherwise the cover URL gets the "timbreCover:" prefix, which
         * populateImages strips off again.
         */
        fun buildTag(cover: String?): String {
            val safe = cover.orEmpty()
            return when {
                safe.isBlank() -> "timbreIconTag172819191219"
                else -> "timbreCover:$safe"
            }
        }
    }

    fun createImageView(params: ViewGroup.LayoutParams): KwaiImageView {
        return KwaiImageView(context).apply {
            layoutParams = params
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Each image view made here gets 6dp rounded corners with a half-dp translucent white
            // border.
            hierarchy = HierarchyBuilder(context.resources).apply {
                setRoundingParams(RoundingParams.fromCornersRadius(ScreenDimens.dpToPx(6).toFloat()).apply {
                    setBorder("#7AFFFFFF".toColorInt(), ScreenDimens.dpFloatToPx(0.5f).toFloat())
                })
            }.build()
        }
    }

    fun loadImage(imageView: KwaiImageView, url: String, remaining: LoadTracker) {
        imageView.setBackgroundColor("#00000000".toColorInt())
        val request = ImageRequests.newControllerBuilder(url, 100)
        request.u(LoadListener(remaining))
        imageView.controller = request.build()
    }

    private val overlayIconSize = ScreenDimens.dpToPx(14)
}

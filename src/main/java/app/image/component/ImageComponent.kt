/*
 * Applies image props to a Fresco-backed KwaiImageView. detach() compares a fresh snapshot of the
 * props with the last stored one and pushes only the fields that changed into the view's drawee
 * hierarchy. A change of uri or blur radius builds a new image request and controller. That
 * controller's listener emits onLoad with the image size or onLoadError with the failure message.
 * The stored snapshot is replaced only at the end of a full pass, so the early returns leave the
 * previous snapshot in place.
 */
package app.image.component

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Animatable
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.kwai.kcmp.component.kwui.android.component.base.BaseComponent
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.image.callercontext.CallerContext
import com.velbeno.image.request.ImageRequestBuilder2
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.image.ImageInfo

internal class ImageComponent(
    context: Context,
    shadow: KwuiImageView,
) : BaseComponent<KwaiImageView>(context, shadow) {

    /**
     * Passes the props' fadeDuration to the hierarchy as soon as the view exists, before any
     * source is loaded.
     */
    override fun createView(context: Context): KwaiImageView {
        val view = KwaiImageView(context)
        applyScaleType(view)
        return view
    }

    override fun detach() {
        val props = shadowState as KWUIImageViewProps
        val prevState = props.snapshot
        val currentState = props.createSnapshot()
        // Snapshots are compared by equality, so a pass where no field changed does nothing,
        // rounding updates included.
        if (prevState == currentState) {
            return
        }
        // The empty source means there is nothing to load
        if (currentState.uri == KWUIImageViewProps.EMPTY) {
            // Returning here leaves the stored snapshot as it was, so a later non-empty source is
            // diffed against the last state that was actually applied.
            return
        }

        val src = currentState.uri
        // A null uri, or one that is not hierarchical such as mailto:x, is reported as a load
        // error and never requested.
        if (src == null || src.isHierarchical.not()) {
            val error = ErrorInfo2("src is null or blank.")
            shadow.eventEmitter.emit("onLoadError", error)
            return
        }

        // A request is built only when the uri or the blur radius changed. Other changes only
        // restyle the current image, and null here keeps the existing controller.
        val imageRequestBuilder: ImageRequestBuilder2? = if (currentState.uri != prevState.uri ||
            currentState.blurRadius != prevState.blurRadius
        ) {
            ImageRequestBuilder2.fromUri(currentState.uri).apply {
                // With a null blur radius the request gets no postprocessor.
                currentState.blurRadius?.let { blurRadius ->
                    setPostprocessor(com.facebook.imagepipeline.postprocessors.BlurPostProcessor(blurRadius.toInt(), context))
                }
            }
        } else null

        // The placeholder and fallback drawables are passed with the scale type derived from the
        // current resize value. A change to null sends nothing, so the hierarchy keeps what it
        // last received.
        if (currentState.placeholderDrawable != prevState.placeholderDrawable) {
            currentState.placeholderDrawable?.let {
                view.hierarchy.B(it, toScaleType(currentState.resize))
            }
        }

        if (currentState.fallbackDrawable != prevState.fallbackDrawable) {
            currentState.fallbackDrawable?.let {
                view.hierarchy.x(it, toScaleType(currentState.resize))
            }
        }

        // SRC_ATOP draws the colour only over the image's non-transparent pixels.
        if (currentState.colorFilter != prevState.colorFilter) {
            currentState.colorFilter?.let {
                view.hierarchy.setActualImageColorFilter(
                    PorterDuffColorFilter(
                        it.toInt(), PorterDuff.Mode.SRC_ATOP
                    )
                )
            }
        }

        if (currentState.resize != prevState.resize) {
            currentState.resize?.let {
                view.hierarchy.setActualImageScaleType(toScaleType(it))
            }
        }

        if (currentState.isFadeEnabled != prevState.isFadeEnabled) {
            view.hierarchy.v(props.fadeDuration)
        }

        // Rounding is checked on every pass that gets this far, because border changes alone must
        // restyle the image even when no new request is built.
        updateRounding(props, prevState, currentState)

        if (imageRequestBuilder != null) {
            val controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(object : com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        animatable: Animatable?
                    ) {
                        // Width and height are null when Fresco passes no ImageInfo.
                        val event = ImageSize(
                            imageInfo?.width,
                            imageInfo?.height
                        )
                        shadow.eventEmitter.emit("onLoad", event)
                    }

                    override fun onFailure(id: String?, throwable: Throwable?) {
                        // A failure with no throwable or no message is reported as UNKNOWN ERROR.
                        val event = ErrorInfo2(
                            throwable?.message ?: "UNKNOWN ERROR"
                        )
                        shadow.eventEmitter.emit("onLoadError", event)
                    }
                }).setOldController(view.controller)
                .u(imageRequestBuilder.build())
                .r_3(CallerContext.newBuilder().build())
                .q(true)
                .build()
            view.controller = controller
        }

        // Saved only after every update, so the next pass diffs against what was applied.
        props.snapshot = currentState
    }

    /**
     * Which border fields changed comes from the snapshot diff, but the values are read from
     * props, and only the top entry of borderWidths and borderColors is used. Nothing happens when
     * props has no source.
     */
    fun updateRounding(
        props: KWUIImageViewProps,
        prev: KWUIImageViewProps.ImagePropsSnapshot,
        curr: KWUIImageViewProps.ImagePropsSnapshot,
    ) {
        val borderWidthUpdate = curr.borderWidth != prev.borderWidth
        val borderColorUpdate = curr.borderColor != prev.borderColor
        val borderRadiusUpdate = curr.borderRadius != prev.borderRadius
        if (props.hasSource() && (borderWidthUpdate || borderColorUpdate || borderRadiusUpdate)) {
            // Reuses the object returned by hierarchy.n() when it is non-null, otherwise a new
            // RoundingParams, and then sets it back on the hierarchy.
            val roundingParams = view.hierarchy.n() ?: RoundingParams()
            roundingParams.m(true)

            if (borderWidthUpdate) {
                props.borderWidths?.top?.let {
                    roundingParams.h(it.toFloat())
                }
            }

            if (borderColorUpdate) {
                props.borderColors?.top?.let {
                    roundingParams.g(it.toInt())
                }
            }

            if (borderRadiusUpdate) {
                props.borderRadii?.let {
                    // A missing corner becomes 0, so a topLeft of 8 with no other radii rounds
                    // only that corner.
                    val topLeftRadius: Float = it.topLeft ?: 0f
                    val topRightRadius: Float = it.topRight ?: 0f
                    val bottomRightRadius: Float = it.bottomRight ?: 0f
                    val bottomLeftRadius: Float = it.bottomLeft ?: 0f
                    roundingParams.setCornersRadii(
                        topLeftRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius
                    )
                }
            }

            view.hierarchy.setRoundingParams(roundingParams)
        }
    }

    fun applyScaleType(view: KwaiImageView) {
        view.apply {
            val props = shadowState as KWUIImageViewProps
            hierarchy.v(props.fadeDuration)
        }
    }

    fun toScaleType(resize: String?): ScalingUtils.ScaleType {
        // Null or unknown values fall back to CENTER_CROP, the same as cover.
        return when (resize) {
            "cover" -> ScalingUtils.ScaleType.CENTER_CROP
            "contain" -> ScalingUtils.ScaleType.FIT_CENTER
            "fill" -> ScalingUtils.ScaleType.FIT_XY
            "center" -> ScalingUtils.ScaleType.CENTER
            "stretch" -> ScalingUtils.ScaleType.FIT_XY
            "none" -> ScalingUtils.ScaleType.CENTER
            "scale-down" -> ScalingUtils.ScaleType.FIT_CENTER
            else -> ScalingUtils.ScaleType.CENTER_CROP
        }
    }
}
